package unnamed;

/**
 * In-game stage 3, the second prompt: later, share and never, and back to the menu.
 */
public class CoinTrigger extends BaseScene {
   @Override
   public void tick() {
   }

   @Override
   public void bind() {
   }

   @Override
   public void reset() {
   }

   @Override
   public void initControls() {
      this.addInputListener(new ResumeListener(this));
      this.addInputListener(new SoundToggleListener(this));
      this.addInputListener(new ClearPowerupListener(this));
      this.menu = new MainMenuPanel(this);
   }
}
