/*
 * Button on the more scene: each press plays sound 1.
 */
package unnamed;

public class RemoveAdsListener implements RegionListener {
   final MoreScene owner;

   public RemoveAdsListener(MoreScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      // Every release locks input, whether or not it ended inside the region.
      TouchDispatcher.inputLocked = true;
   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
