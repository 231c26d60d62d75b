package unnamed;

/**
 * In-game stage 3, the second prompt: later, share and never, and back to the menu.
 */
public class SharePromptScene extends BaseScene {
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
      this.addInputListener(new ShareLaterListener(this));
      this.addInputListener(new ShareAppListener(this));
      this.addInputListener(new ShareNeverListener(this));
      this.keyListener = new SharePromptPanel(this);
   }
}
