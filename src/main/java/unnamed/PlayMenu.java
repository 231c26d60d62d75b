package unnamed;

public class PlayMenu extends KeyListener {
   final PlayScene owner;

   public PlayMenu(PlayScene scene) {
      this.owner = scene;
   }

   @Override
   public void onMenu() {
   }

   @Override
   public void onBack() {
      Director.setPrimary(6);
      Director.setTertiaryFx(0);
      Director.start(false, true);
   }
}
