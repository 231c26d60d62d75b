/*
 * Hides the bottom ad. Over 0.25 it moves stage 0's sprites by the drop tween from 0 to
 * -100*unitX, while other elements ease from 0.4 up to 1. stop snaps every frame gate element to
 * its next state, then adds 100*unitX back to each sprite's x before clearing the list. lanes must
 * still be set when stop runs.
 */
package unnamed;

/**
 * Eases non-lane elements the way the fade phases do, while stage 0 sprites move in x by the drop
 * curve.
 */
public class PauseOutAnimation extends Phase {

    private TimedTween dropCurve = new TimedTween(0, -100 * Constants.unitX, 0.25);
    private Ramp swayCurve = new Ramp(0.4f, 1.0, 0.25);
    
    private static ObjectList lanes;
    
    @Override
    public void start() {
        AdManager.hideBottomAd();
        active = true;
        
        // Only the list is captured here; unlike the pause-in phase, no sprite is shifted at
        // start.
        lanes = ((BaseScene)StageManager.stages.get(0)).sprites;
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            
            double newX = dropCurve.step(time);
            double easePc = swayCurve.interpolate(time);
            int size = FrameGate.elements.size();
            
            FrameGate.elements.rewind();
            for (int i = 0; i < size; i++) {
                Element e = (Element) FrameGate.elements.next();
                // The membership test decides the branch, so a sprite in both lists is moved and
                // never eased.
                if (lanes.contains(e)) {
                    e.x += newX;
                } else if (e.nextState == 0) {
                    e.setValue(5, easePc);
                } else if (e.nextState == 6) {
                    e.setValue(7, easePc);
                } else {
                    e.setValue(2, easePc);
                }
            }
            
            // Both curves last 0.25, and the phase waits until each reports finished.
            if (swayCurve.isFinished() && dropCurve.isFinished()) {
                active = false;
            }
        }
    }
    
    @Override
    public void stop() {
        int size = FrameGate.elements.size();
        FrameGate.elements.rewind();
        for (int i = 0; i < size; i++) {
            Element e = (Element) FrameGate.elements.next();
            e.applyNextState();
        }
        
        double newX = -100 * Constants.unitX;
        int count = lanes.size();
        for (int i = 0; i < count; i++) {
            Element e = (Element) lanes.get(i);
            // Subtracting the negative offset adds 100*unitX to each sprite's x.
            e.x -= newX;
        }
        lanes = null;
        time = 0;
        dropCurve.reset();
        swayCurve.reset();
    }
    
}
