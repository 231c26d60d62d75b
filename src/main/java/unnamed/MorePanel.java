/*
 * Key handling for MoreScene. Menu does nothing, and back runs the same Director sequence as
 * MoreBackListener's inside release.
 */
package unnamed;

public class MorePanel extends KeyListener {
   final MoreScene owner;

   public MorePanel(MoreScene scene) {
      this.owner = scene;
   }

   @Override
   public void onMenu() {
   }

   @Override
   public void onBack() {
      Director.setPrimary(19);
      Director.setPendingClose(2);
      Director.start(false, false);
   }
}
