/*
 * A Phase that slides stage 1 out each frame. It takes a value from a TimedTween running from 0 to
 * -100 * scaleXA over 0.25 s. That value is added to the x of each stage 1 sprite and passed to
 * move for each stage 1 label and for FontResources label 0.
 */
package unnamed;

public class GameOverOutAnimation extends Phase {

    private ObjectList sprites;
    private ObjectList bodies;
    private TextLabel body;
    private TimedTween ease = new TimedTween(0, -100 * Constants.scaleXA, 0.25);

    /**
     * Uses stage 1 and the first label, which moves together with the stage items.
     */
    @Override
    public void start() {
        // start must run before tick, which reads the lists and label stored here.
        active = true;

        BaseScene state = (BaseScene) StageManager.stages.get(1);
        sprites = state.sprites;
        bodies = state.labels;
        body = ((TextLabel) FontResources.labels.get(0));
    }

    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            // The value is added to positions every frame, so the motion is the running sum of
            // steps, not a set position.
            double velocity = ease.step(time);

            int i = 0;
            for (int length = sprites.size(); i < length; i++) {
                ((Element) sprites.get(i)).x += velocity;
            }

            i = 0;
            for (int length = bodies.size(); i < length; i++) {
                ((TextLabel) bodies.get(i)).move(0, velocity, false);
            }

            body.move(0, velocity, false);

            if (ease.isFinished()) {
                active = false;
            }
        }
    }

    /**
     * Positions are not restored. Only the tween and references are reset.
     */
    @Override
    public void stop() {
        ease.reset();
        time = 0;

        // Cleared so a later start fetches stage 1's current lists afresh.
        sprites = null;
        bodies = null;
        body = null;
    }
}
