/*
 * Pause-scene button: each press plays sound 1, and a release inside sets primary 6 and pending
 * close 0, then starts the transition, just as PausePanel.onBack does.
 */
package unnamed;

public class PauseResumeListener implements RegionListener {
   final PauseScene owner;

   public PauseResumeListener(PauseScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      if(inside) {
         Director.setPrimary(6);
         Director.setPendingClose(0);
         Director.start(false, true);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
