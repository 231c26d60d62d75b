package unnamed;

public class RestartMenu extends KeyListener {
   final MainMenuScene owner;

   public RestartMenu(MainMenuScene scene) {
      this.owner = scene;
   }

   @Override
   public void onMenu() {
   }

   @Override
   public void onBack() {
      Director.setPrimary(19);
      Director.setTertiaryFx(2);
      Director.start(false, false);
   }
}
