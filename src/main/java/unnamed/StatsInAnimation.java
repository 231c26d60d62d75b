/*
 * Slides stage 1's sprites and labels in from -100*unitX while moving the current state's elements
 * in y, then restores and disables those elements on stop. start applies the horizontal offset and
 * records each element's y. Each tick adds the drop curve's step to sprite x and label offsets and
 * the spread curve's step to element y, until both curves report finished. stop reads items and
 * baseY, which only start assigns, so the call order must be start, then tick, then stop.
 */
package unnamed;

import java.util.ArrayList;

public class StatsInAnimation extends Phase {
    
    /**
     * Its 0.25 span from -100*unitX to 0 matches the offset start applies; each step is added to
     * x.
     */
    private TimedTween dropCurve = new TimedTween(-100 * Constants.unitX, 0, 0.25);
    /**
     * Moves elements toward 100*unitY over 0.25 by adding steps to y; baseY holds the values from
     * before.
     */
    private TimedTween spreadCurve = new TimedTween(0, 100 * Constants.unitY, 0.25);
    
    private ArrayList items;
    private ObjectList leftLanes, rightLanes;
    private double[] baseY;
    
    @Override
    public void start() {
        active = true;
        
        BaseScene track = (BaseScene) StageManager.stages.get(1);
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
        
        // The state's bounds array is filled in place, so it must be at least as long as elements.
        baseY = StateManager.currentState.bounds;
        items = StateManager.currentState.elements;
        int regionAmount = items.size();        
        
        for (int i = 0; i < regionAmount; i++) {
            baseY[i] = ((Element)items.get(i)).y;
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
                ((Element)items.get(i)).y += newX;
            }
            
            // The curves share a duration, but the phase waits until each reports finished.
            if (spreadCurve.isFinished() && dropCurve.isFinished()) {
                active = false;
            }
        }
    }
    
    @Override
    public void stop() {
        int regionAmount = items.size();
        for (int i = 0; i < regionAmount; i++) {
            Element e = (Element)items.get(i);
            e.y = baseY[i];
            // Disabling follows the restore, so each element ends at its recorded y but switched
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
