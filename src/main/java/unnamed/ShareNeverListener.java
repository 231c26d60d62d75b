/*
 * Share-prompt button: on a release inside it clears UserDataStore.sharePromptEnabled, then runs
 * the later button's transition. Each press plays sound 1.
 */
package unnamed;

public class ShareNeverListener implements RegionListener {
   final SharePromptScene owner;

   public ShareNeverListener(SharePromptScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      if(inside) {
         // The flag is cleared before the transition starts.
         UserDataStore.sharePromptEnabled = false;
         Director.setPrimary(3);
         Director.setPendingState(1);
         Director.setSecondary(1);
         Director.startFor(false, true, 0.1f);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
