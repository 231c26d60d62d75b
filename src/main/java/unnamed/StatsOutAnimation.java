/*
 * start records each state element's y in the state's bounds array by index, then lifts it. Each
 * tick adds the change from slideCurve to every lane's x and label offset. Once time passes 0.09
 * it also adds the bounce change to each element's y. The phase goes inactive on the first tick
 * where bounceCurve reports finished. stop puts the elements back at their saved y, shifts lanes
 * and labels right by 100 * unitX, and resets both curves.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Slides stage 1 out to the left and brings the menu back: the state's menu items show, are lifted
 * by 90 * unitY and, once time passes 0.09, drop back with the oscillator.
 */
public class StatsOutAnimation extends Phase {

    private DampedOscillator bounceCurve = new DampedOscillator(90 * Constants.unitY, 0.5, 8, false);
    /**
     * Its steps add up to -100 * unitX over 0.25 s, and stop adds the same distance back.
     */
    private TimedTween slideCurve = new TimedTween(0, -100 * Constants.unitX, 0.25);

    private ArrayList items;
    private ObjectList lanes, labels;
    /**
     * Aliases the state's bounds array. It is written in place, so it must be at least as long as
     * the element list.
     */
    private double[] baseY;
    /**
     * Starts at zero only once time has passed 0.09, so the bounce curve gets its own clock.
     */
    private double bounceTime;

    @Override
    public void start() {
        AdManager.hideTopAd();
        active = true;
        BaseScene track = (BaseScene) StageManager.stages.get(1);
        lanes = track.sprites;
        labels = track.labels;

        StateManager.currentState.onMenuShown();
        baseY = StateManager.currentState.bounds;
        items = StateManager.currentState.elements;
        for (int i = 0; i < items.size(); i++) {
            baseY[i] = ((Element) items.get(i)).y;
            ((Element) items.get(i)).y += 90 * Constants.unitY;
        }
    }

    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            double newX = slideCurve.step(time);
            for (int i = 0; i < lanes.size(); i++) {
                ((Element) lanes.get(i)).x += newX;
            }
            for (int i = 0; i < labels.size(); i++) {
                ((TextLabel) labels.get(i)).offset(0, newX, false);
            }
            // With frames of 1/60 s, time is about 0.083 after five frames and 0.1 after six, so
            // the bounce starts on the sixth frame.
            if (time > 0.09) {
                bounceTime += Clock.delta;
                double newY = bounceCurve.step(bounceTime);
                // On the finishing tick the returned change is not added; stop sets each element's
                // y to its saved value anyway.
                if (bounceCurve.isFinished()) {
                    active = false;
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        ((Element) items.get(i)).y += newY;
                    }
                }
            }
        }
    }

    /**
     * Puts the items at their saved y and the lanes and labels back by +100 * unitX.
     */
    @Override
    public void stop() {
        // Needs a preceding start, because the lists and baseY are nulled below.
        for (int i = 0; i < items.size(); i++) {
            ((Element) items.get(i)).y = baseY[i];
        }
        double newX = 100 * Constants.unitX;
        for (int i = 0; i < lanes.size(); i++) {
            ((Element) lanes.get(i)).x += newX;
        }
        for (int i = 0; i < labels.size(); i++) {
            ((TextLabel) labels.get(i)).offset(0, newX, false);
        }
        bounceTime = 0;
        time = 0;
        lanes = null;
        labels = null;
        items = null;
        baseY = null;
        slideCurve.reset();
        bounceCurve.reset();
    }
}
