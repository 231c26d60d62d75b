/*
 * The game-over stats button. A press plays sound 1. A release inside queues primary 3, state 0,
 * stage 1 and secondary 15 on the Director, then starts it.
 */
package unnamed;

import java.util.HashMap;

public class GameOverStatsListener implements RegionListener {
   final GameOverScene owner;

   public GameOverStatsListener(GameOverScene scene) {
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
         Director.setPrimary(3);
         Director.setPendingState(0);
         Director.setPendingStage(1);
         Director.setSecondary(15);
         // Every pending value is set above, before startFor is called.
         Director.startFor(false, true, 0.1f);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
