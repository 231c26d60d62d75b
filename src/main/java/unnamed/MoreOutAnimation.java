/*
 * Hides the top ad and shows the menu again. It then moves the current state's elements back down
 * on a damped oscillator while stage 2's sprites and labels slide away on the drop tween. start
 * records each element's y, then lifts it by 90*unitY. From the first tick the lanes get the drop
 * step. Once time passes 0.09, a separate clock feeds the oscillator, whose step is added to
 * element y. The oscillator finishing ends the phase. stop restores y, moves the lanes back by
 * 100*unitX and resets both curves.
 */
package unnamed;

import java.util.ArrayList;

public class MoreOutAnimation extends Phase {

    private DampedOscillator spreadCurve = new DampedOscillator(90 * Constants.unitY, 0.5, 8, false);
    private TimedTween dropCurve = new TimedTween(0, -100 * Constants.unitX, 0.25);
    
    ArrayList items;
    private ObjectList leftLanes, rightLanes;
    private double[] baseY;
    /**
     * Time since the 0.09 delay passed; the oscillator is stepped with this instead of time, so
     * its own clock starts near zero.
     */
    private double totalShift;
    
    @Override
    public void start() {
        AdManager.hideTopAd();
        
        active = true;        
        BaseScene track = (BaseScene) StageManager.stages.get(2);
        leftLanes = track.sprites;
        rightLanes = track.labels;
        
        // The menu shows again before the y values are recorded, so stop restores them.
        StateManager.currentState.onMenuShown();
        baseY = StateManager.currentState.bounds;
        items = StateManager.currentState.elements;
        int regionAmount = items.size();        
        double newY = Constants.unitY*90;
        // Saving comes before the lift, so stop returns elements to where they were, not 90*unitY
        // higher.
        for (int i = 0; i < regionAmount; i++) {
            baseY[i] = ((Element)items.get(i)).y;
            (((Element)items.get(i)).y) += newY;
        }
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            double newY = dropCurve.step(time);
            int laneAmount = leftLanes.size();
            for (int i = 0; i < laneAmount; i++) {
                Element e = (Element) leftLanes.get(i);
                e.x += newY;
            }
            int swayNumber = rightLanes.size();
            for (int i = 0; i < swayNumber; i++) {
                TextLabel tl = (TextLabel) rightLanes.get(i);
                tl.offset(0, newY, false);
            }
            // For example, with a delta of 0.05 the first tick has time 0.05 and skips this. The
            // second has time 0.1 and steps the oscillator at 0.05.
            if (time > 0.09) {
                totalShift += Clock.delta;
                newY = spreadCurve.step(totalShift);
                // On the finishing tick the step is not added; stop writes the saved y values
                // anyway.
                if (spreadCurve.isFinished()) {
                    active = false;
                } else {
                    int regionAmount = items.size();
                    for (int i = 0; i < regionAmount; i++) {
                        ((Element)items.get(i)).y += newY;
                    }
                }
            }
        }
    }
    
    @Override
    public void stop() {
        int regionAmount = items.size();
        for (int i = 0; i < regionAmount; i++) {
            Element e = (Element)items.get(i);
            e.y = baseY[i];
        }
        // Adds 100*unitX to each sprite x and label offset, the size of the drop tween's 0 to
        // -100*unitX span.
        double newX = -100 * Constants.unitX;
        int laneAmount = leftLanes.size();
        for (int i = 0; i < laneAmount; i++) {
            Element e = (Element) leftLanes.get(i);
            e.x -= newX;
        }
        int swayNumber = rightLanes.size();
        for (int i = 0; i < swayNumber; i++) {
            TextLabel tl = (TextLabel) rightLanes.get(i);
            tl.offset(0, -newX, false);
        }
        totalShift = 0;
        time = 0;
        leftLanes = null;
        rightLanes = null;
        items = null;
        baseY = null;
        dropCurve.reset();
        spreadCurve.reset();
    }
    
}
