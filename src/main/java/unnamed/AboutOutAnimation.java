/*
 * Runs a two-part transition on the current state and stage 0. Stage 0's sprites and labels slide
 * by a 0.25 s scroll tween, while the current state's elements, first raised by 90 * scaleYA,
 * settle back through a damped cosine bounce that begins 0.09 s in. start wires the lists and
 * records positions, and tick advances both motions each frame until the bounce finishes. stop
 * must follow start: it puts the elements back at their recorded y and shifts the stage 0 items by
 * the scroll's full distance.
 */
package unnamed;

import java.util.ArrayList;

public class AboutOutAnimation extends Phase {

    ArrayList sprites;
    private ObjectList scrollSprites;
    private ObjectList scrollBodies;

    /**
     * Time since the bounce began; it advances only once time passes 0.09 s, and stop zeroes it.
     */
    private double scrollTime;

    private double[] savedY;

    private TimedTween scrollEase = new TimedTween(0, -100 * Constants.scaleXA, 0.25);
    /**
     * The amplitude matches the 90 * scaleYA raise in start, and the cosine start makes its steps
     * head back by that amount. Example: with scaleYA 10.8 the envelope 972 e^(-25.1 t) drops
     * under half a pixel near t = 0.30 s, so the phase runs about 0.39 s.
     */
    private DampedOscillator pauseEase = new DampedOscillator(90 * Constants.scaleYA, 0.5, 8, false);

    /**
     * Saves each element's y into currentState.bounds, which needs at least as many entries, then
     * drops the state's elements by 90 * scaleYA.
     */
    @Override
    public void start() {
        AdManager.hideTopAd();
        active = true;
        BaseScene state = (BaseScene) StageManager.stages.get(0);

        scrollSprites = state.sprites;
        scrollBodies = state.labels;

        StateManager.currentState.onMenuShown();
        // savedY is the state's own bounds array, not a copy, so the recorded values stay there
        // until stop reads them back.
        savedY = StateManager.currentState.bounds;
        sprites = StateManager.currentState.elements;

        int i = 0;
        for (int length = sprites.size(); i < length; i++) {
            savedY[i] = ((Element) sprites.get(i)).y;
            ((Element) sprites.get(i)).y += 90 * Constants.scaleYA;
        }
    }

    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;

            double vel = scrollEase.step(time);
            int i = 0;
            for (int length = scrollSprites.size(); i < length; i++) {
                ((Element) scrollSprites.get(i)).x += vel;
            }

            i = 0;
            for (int length = scrollBodies.size(); i < length; i++) {
                ((TextLabel) scrollBodies.get(i)).move(0, vel, false);
            }

            // The bounce begins after 0.09 s on its own clock. The phase ends when the bounce
            // finishes, not the scroll.
            if (time > 0.09) {
                scrollTime += Clock.delta;
                double yvel = pauseEase.step(scrollTime);

                if (pauseEase.isFinished()) {
                    active = false;
                } else {
                    i = 0;
                    for (int length = sprites.size(); i < length; i++) {
                        ((Element) sprites.get(i)).y += yvel;
                    }
                }
            }
        }
    }

    /**
     * Restores the saved y values and shifts scrolled items by +100 * scaleXA, the negated scroll
     * tween end value.
     */
    @Override
    public void stop() {
        int i = 0;
        for (int length = sprites.size(); i < length; i++) {
            ((Element) sprites.get(i)).y = savedY[i];
        }

        double vel = -100 * Constants.scaleXA;
        i = 0;
        for (int length = scrollSprites.size(); i < length; i++) {
            ((Element) scrollSprites.get(i)).x -= vel;
        }

        i = 0;
        for (int l = scrollBodies.size(); i < l; i++) {
            ((TextLabel) scrollBodies.get(i)).move(0, -vel, false);
        }

        scrollTime = 0;

        time = 0;
        scrollSprites = null;
        scrollBodies = null;

        sprites = null;
        savedY = null;

        scrollEase.reset();
        pauseEase.reset();
    }
}
