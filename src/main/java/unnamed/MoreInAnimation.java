/*
 * start shifts stage 2's sprites and label offsets by -100*unitX and copies each current-state
 * element's y into the state's bounds array. Each tick adds the drop step to the sprites and
 * labels and the spread step to element y, until both tweens report finished. stop writes the
 * saved y values back, disables every state element, resets both tweens and clears the references.
 * It reads items and baseY, which start sets, so start must run first.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Runs the same sequence as AboutInAnimation on stage 2: lanes and labels slide by the drop curve
 * while the state's elements move in y by the spread curve.
 */
public class MoreInAnimation extends Phase {

    /**
     * Begins at -100*unitX, the offset start applies, and reaches 0 after 0.25; each step is added
     * to x, not assigned.
     */
    private TimedTween dropCurve = new TimedTween(-100 * Constants.unitX, 0, 0.25);
    /**
     * Moves element y from 0 toward 100*unitY over 0.25, while baseY keeps the values from before
     * the move.
     */
    private TimedTween spreadCurve = new TimedTween(0, 100 * Constants.unitY, 0.25);

    ArrayList items;
    private ObjectList leftLanes, rightLanes;
    private double[] baseY;

    @Override
    public void start() {
        active = true;        
        BaseScene track = (BaseScene) StageManager.stages.get(2);
        leftLanes = track.sprites;
        double newX = -100 * Constants.unitX;
        int laneAmount = leftLanes.size();
        for (int i = 0; i < laneAmount; i++) {
            Element e = (Element) leftLanes.get(i);
            e.x += newX;
        }
        rightLanes = track.labels;
        int swayNumber = rightLanes.size();
        for (int i = 0; i < swayNumber; i++) {
            TextLabel tl = (TextLabel) rightLanes.get(i);
            tl.offset(0, newX, false);
        }
        // Records each element's y into the state's shared bounds before any spread is added, so
        // stop can restore it.
        baseY = StateManager.currentState.bounds;
        items = StateManager.currentState.elements;
        int regionAmount = items.size();
        for (int i = 0; i < regionAmount; i++) {
            baseY[i] = ((Element) items.get(i)).y;
        }
    }

    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            double newX = dropCurve.step(time);
            int laneAmount = leftLanes.size();
            for (int i = 0; i < laneAmount; i++) {
                Element e = (Element) leftLanes.get(i);
                e.x += newX;
            }
            int swayNumber = rightLanes.size();
            for (int i = 0; i < swayNumber; i++) {
                TextLabel tl = (TextLabel) rightLanes.get(i);
                tl.offset(0, newX, false);
            }
            newX = spreadCurve.step(time);
            int regionAmount = items.size();
            for (int i = 0; i < regionAmount; i++) {
                ((Element) items.get(i)).y += newX;
            }
            // Both tweens last 0.25, and the phase waits until each reports finished.
            if (spreadCurve.isFinished() && dropCurve.isFinished()) {
                active = false;
            }
        }
    }

    @Override
    public void stop() {
        int regionAmount = items.size();
        for (int i = 0; i < regionAmount; i++) {
            Element e = (Element) items.get(i);
            e.y = baseY[i];
            // Disabling comes after the restore, so elements end at their recorded y but switched
            // off.
            e.enabled = false;
        }
        time = 0;
        leftLanes = null;
        rightLanes = null;
        items = null;
        baseY = null;
        dropCurve.reset();
        spreadCurve.reset();
    }

}
