/*
 * Slides stage 0's sprites and labels in horizontally while moving the current state's elements in
 * y, then puts those elements back when the phase stops. start shifts every sprite x and label
 * offset by -100*unitX and records each state element's y. Each tick then adds the drop curve's
 * step to the sprites and labels and the spread curve's step to the elements, until both curves
 * report finished. stop reads items and baseY, which only start sets, so start must run before
 * tick or stop.
 */
package unnamed;

import java.util.ArrayList;

public class AboutInAnimation extends Phase {
    
    /**
     * Spans from -100*unitX to 0, the same amount start shifts the lanes by; tick adds each step
     * to x rather than assigning it.
     */
    private TimedTween dropCurve = new TimedTween(-100 * Constants.unitX, 0, 0.25);
    /**
     * Its steps are added to each state element's y, while the values saved in baseY stay
     * untouched for stop.
     */
    private TimedTween spreadCurve = new TimedTween(0, 100 * Constants.unitY, 0.25);
    
    ArrayList items;
    private ObjectList leftLanes, rightLanes;
    private double[] baseY;
    
    @Override
    public void start() {
        active = true;
        
        BaseScene track = (BaseScene) StageManager.stages.get(0);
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
        
        // bounds belongs to the current state and is overwritten here, so it needs a slot for
        // every element.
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
            
            // The two curves share a 0.25 duration, but the phase still waits until each one
            // reports finished.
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
            // The y is restored before the element is disabled, so each element ends at its
            // recorded position but switched off.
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
