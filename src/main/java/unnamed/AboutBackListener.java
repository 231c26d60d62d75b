/*
 * Handles the About screen's back region: a press plays sound 1, and a release inside the region
 * sets Director's primary to 12, pending close to 0, then starts it.
 */
package unnamed;

public class AboutBackListener implements RegionListener {
   final AboutScene owner;

   public AboutBackListener(AboutScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      if(inside) {
         Director.setPrimary(12);
         Director.setPendingClose(0);
         Director.start(false, false);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
