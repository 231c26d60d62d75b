package unnamed;

public class MainMenuScene extends BaseScene {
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
      this.addInputListener(new MuteListener(this));
      this.addInputListener(new RestartListener(this));
      this.menu = new RestartMenu(this);
   }
}
