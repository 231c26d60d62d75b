/*
 * A scene with no per-frame or reset work. Binding shows the top ad, and initControls registers
 * two input listeners and MorePanel as the key listener, each given this scene.
 */
package unnamed;

public class MoreScene extends BaseScene {
   @Override
   public void tick() {
   }

   @Override
   public void bind() {
      AdManager.showTopAd();
   }

   @Override
   public void reset() {
   }

   @Override
   public void initControls() {
      this.addInputListener(new RemoveAdsListener(this));
      this.addInputListener(new MoreBackListener(this));
      this.keyListener = new MorePanel(this);
   }
}
