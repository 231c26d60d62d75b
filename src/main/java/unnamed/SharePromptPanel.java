/*
 * The back key on the share prompt sets pending state 0 and secondary 2, the same transition as
 * the rate prompt's back key.
 */
package unnamed;

public class SharePromptPanel extends KeyListener {
   final SharePromptScene owner;

   public SharePromptPanel(SharePromptScene scene) {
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
