/*
 * A game-over scene that bobs region 1's idle look while UserDataStore.dirty is set. bind saves
 * that look's y, and each tick adds the damped oscillator's step to it. When the oscillator
 * finishes, the y is put back and the motion restarts. initControls wires two region listeners,
 * the back-key panel, and the score and high-score labels.
 */
package unnamed;

public class GameOverScene extends BaseScene {
   private double elapsed;
   private double speed;
   private double savedSpeed;
   private DampedOscillator motion;

   public GameOverScene() {
      this.speed = 0.78125D * Constants.unit;
      this.motion = new DampedOscillator(this.speed, 0.19D, 2.0D, true);
   }

   @Override
   public void tick() {
      if(UserDataStore.dirty) {
         this.elapsed += Clock.delta;
         double step = this.motion.step(this.elapsed);
         if(this.motion.isFinished()) {
            this.elapsed = 0.0D;
            this.motion.reset();
            ((DualAreaHandler)this.regions.get(1)).idleLook.y = this.savedSpeed;
         } else {
            Element handle = ((DualAreaHandler)this.regions.get(1)).idleLook;
            handle.y += step;
         }
      }

   }

   @Override
   public void bind() {
      AdManager.showBottomAd();
      ((TextLabel)this.labels.get(2)).update();
      if(UserDataStore.dirty) {
         this.savedSpeed = ((DualAreaHandler)this.regions.get(1)).idleLook.y;
      }

   }

   @Override
   public void reset() {
      this.elapsed = 0.0D;
      this.motion.reset();
   }

   @Override
   public void initControls() {
      this.addInputListener(new AgainListener(this));
      this.addInputListener(new GameOverStatsListener(this));
      this.keyListener = new GameOverPanel(this);
      this.addTextItem(new ScoreLabel(this));
      this.addTextItem(new HighScoreLabel(this));
   }
}
