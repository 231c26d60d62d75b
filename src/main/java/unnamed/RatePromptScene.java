package unnamed;

/**
 * In-game stage 2, the rate prompt: rate, later and never, and back to the menu.
 */
public class RatePromptScene extends BaseScene {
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
      this.addInputListener(new RateLaterListener(this));
      this.addInputListener(new RateAppListener(this));
      this.addInputListener(new RateNeverListener(this));
      this.keyListener = new RatePromptPanel(this);
   }
}
