/*
 * Key handler for the pause scene: the menu key is ignored, and back starts the same transition as
 * the resume button.
 */
package unnamed;

public class PausePanel extends KeyListener {
   final PauseScene owner;

   public PausePanel(PauseScene scene) {
      this.owner = scene;
   }

   @Override
   public void onMenu() {
   }

   @Override
   public void onBack() {
      Director.setPrimary(6);
      Director.setPendingClose(0);
      Director.start(false, true);
   }
}
