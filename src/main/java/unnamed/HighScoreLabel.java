/*
 * Text source whose apply points chars at one of two fixed arrays, chosen by UserDataStore.dirty,
 * and sets length to match.
 */
package unnamed;

public class HighScoreLabel extends TextSource {
   final GameOverScene owner;
   private char[] highScoreChars = new char[]{'h', 'i', 'g', 'h', ' ', 's', 'c', 'o', 'r', 'e'};
   private char[] newHighScoreChars = new char[]{'n', 'e', 'w', ' ', 'h', 'i', 'g', 'h', ' ', 's', 'c', 'o', 'r', 'e', '!'};

   public HighScoreLabel(GameOverScene scene) {
      this.owner = scene;
   }

   @Override
   public void apply() {
      if(UserDataStore.dirty) {
         // The array is shared rather than copied, so any write through chars changes the stored
         // text for later calls.
         this.chars = this.newHighScoreChars;
         this.length = this.newHighScoreChars.length;
      } else {
         this.chars = this.highScoreChars;
         this.length = this.highScoreChars.length;
      }

   }
}
