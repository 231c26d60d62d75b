package unnamed;

/**
 * In-game stage 2, the rate prompt: rate, later and never, and back to the menu.
 */
public class GoalTrigger extends BaseScene {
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
      this.addInputListener(new OptionsListener(this));
      this.addInputListener(new RateAppListener(this));
      this.addInputListener(new ClearHintListener(this));
      this.menu = new OptionsPanel(this);
   }
}
