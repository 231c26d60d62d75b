/*
 * Only a release inside its region does anything, and it starts one of three Director transitions
 * with startFor(false, true, 0.1f). These are a rate prompt, a share prompt, or the ordinary path
 * through primary 3 and secondary 1 into state 1. A press only plays sound 1.
 */
package unnamed;

import java.util.HashMap;

public class AgainListener implements RegionListener {
   final GameOverScene owner;

   public AgainListener(GameOverScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      if(inside) {
         HashMap report = new HashMap();
         report.put("Player", UserDataStore.deviceId);
         report.put("Score", Integer.toString(UserDataStore.pendingScore));
         // Rate is checked first, so when both prompts qualify the share prompt waits. Each
         // counter resets only when its own prompt is chosen.
         if(UserDataStore.ratePromptEnabled && UserDataStore.getHighScore() >= 4 && UserDataStore.gamesSinceRatePrompt >= 8) {
            UserDataStore.gamesSinceRatePrompt = 0;
            Director.setPrimary(13);
            Director.setPendingClose(1);
            Director.setPendingStage(2);
            Director.setSecondary(14);
            Director.startFor(false, true, 0.1f);
         } else if(UserDataStore.sharePromptEnabled && UserDataStore.getHighScore() >= 1 && UserDataStore.gamesSinceSharePrompt >= 8) {
            UserDataStore.gamesSinceSharePrompt = 0;
            Director.setPrimary(13);
            Director.setPendingClose(1);
            Director.setPendingStage(3);
            Director.setSecondary(18);
            Director.startFor(false, true, 0.1f);
         } else {
            Director.setPrimary(3);
            Director.setPendingState(1);
            Director.setSecondary(1);
            Director.startFor(false, true, 0.1f);
         }
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
