/*
 * The back key on the rate prompt sets primary 3, pending state 0 and secondary 2, unlike the
 * buttons, which use pending state 1 and secondary 1.
 */
package unnamed;

public class RatePromptPanel extends KeyListener {
   final RatePromptScene owner;

   public RatePromptPanel(RatePromptScene scene) {
      this.owner = scene;
   }

   @Override
   public void onMenu() {
   }

   @Override
   public void onBack() {
      Director.setPrimary(3);
      Director.setPendingState(0);
      Director.setSecondary(2);
      Director.startFor(false, true, 0.1f);
   }
}
