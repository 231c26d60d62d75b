/*
 * Renders UserDataStore.getHighScore() into a six-char buffer for the game-over scene, with the
 * same digit logic as LevelScoreLabel.
 */
package unnamed;

public class ScoreLabel extends TextSource {
   final GameOverScene owner;

   public ScoreLabel(GameOverScene scene) {
      this.owner = scene;
      this.chars = new char[6];
   }

   @Override
   public void apply() {
      int score = UserDataStore.getHighScore();
      int digits;
      int i;
      if(score == 0) {
         digits = 1;
      } else {
         i = score;

         // Zero is handled above as one digit; a negative score gets zero digits and length 0.
         for(digits = 0; i > 0; ++digits) {
            i /= 10;
         }
      }

      // A seven-digit or longer score skips the update, so the previous text stays shown.
      if(digits <= 6) {
         i = 0;

         while(i < digits) {
            // Writes the lowest digit at the rightmost used slot, e.g. 120 becomes '1','2','0'.
            this.chars[digits - 1 - i] = Utils.digitChar(score % 10);
            score /= 10;
            ++i;
         }

         this.length = digits;
      }

   }
}
