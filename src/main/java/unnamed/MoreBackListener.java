/*
 * On press this plays sound 1. On a release inside the region it sets primary 19 and pending close
 * 2, then starts the Director. Drags do nothing.
 */
package unnamed;

public class MoreBackListener implements RegionListener {
   final MoreScene owner;

   public MoreBackListener(MoreScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      // A release outside the region does nothing.
      if(inside) {
         Director.setPrimary(19);
         Director.setPendingClose(2);
         Director.start(false, false);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
