/*
 * Maps the Back key on the About screen to the same Director calls the back region makes on
 * release; Menu does nothing.
 */
package unnamed;

public class AboutPanel extends KeyListener {
   final AboutScene owner;

   public AboutPanel(AboutScene scene) {
      this.owner = scene;
   }

   @Override
   public void onMenu() {
   }

   @Override
   public void onBack() {
      Director.setPrimary(12);
      Director.setPendingClose(0);
      Director.start(false, false);
   }
}
