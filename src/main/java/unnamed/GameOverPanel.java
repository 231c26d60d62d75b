/*
 * Handles Back on the game-over screen: it builds a map of the device id and the pending score,
 * then sets Director's primary to 3, pending state to 0 and secondary to 2, and starts with 0.1f.
 */
package unnamed;

import java.util.HashMap;

public class GameOverPanel extends KeyListener {
   final GameOverScene owner;

   public GameOverPanel(GameOverScene scene) {
      this.owner = scene;
   }

   @Override
   public void onMenu() {
   }

   @Override
   public void onBack() {
      HashMap report = new HashMap();
      report.put("Player", UserDataStore.deviceId);
      report.put("Score", Integer.toString(UserDataStore.pendingScore));
      Director.setPrimary(3);
      Director.setPendingState(0);
      Director.setSecondary(2);
      Director.startFor(false, true, 0.1f);
   }
}
