/*
 * Pause-scene button: each press plays sound 1, and a release inside sets primary 7, pending state
 * 0 and secondary 2, then starts the transition.
 */
package unnamed;

public class PauseQuitListener implements RegionListener {
   final PauseScene owner;

   public PauseQuitListener(PauseScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      // A release outside the region does nothing.
      if(inside) {
         Director.setPrimary(7);
         Director.setPendingState(0);
         Director.setSecondary(2);
         Director.startFor(false, true, 0.1f);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
