/*
 * Slides stage 0's sprites in on the drop tween while easing every other frame gate element from 1
 * down to 0.4 over 0.2. start shifts the sprites by -100*unitX. tick walks the frame gate list
 * once: any element found in the sprite list gets the x step, and the rest get a value slot chosen
 * by nextState. stop resets both curves and clears the list without moving or snapping any
 * element.
 */
package unnamed;

public class PauseInAnimation extends Phase {
    
    private TimedTween dropCurve = new TimedTween(-100 * Constants.unitX, 0, 0.2);
    private Ramp swayCurve = new Ramp(1.0, 0.4f, 0.2);
    
    private static ObjectList lanes;
    
    @Override
    public void start() {
        active = true;
        lanes = ((BaseScene)StageManager.stages.get(0)).sprites;
        
        double newX = -100 * Constants.unitX;
        int size = lanes.size();
        for (int i = 0; i < size; i++) {
            Element e = (Element) lanes.get(i);
            e.x += newX;
        }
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
                // Sprites move only through this walk, so a stage 0 sprite that is absent from the
                // frame gate list keeps the start offset.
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
            
            // Both curves last 0.2, and the phase waits until each reports finished.
            if (swayCurve.isFinished() && dropCurve.isFinished()) {
                active = false;
            }
        }
    }
    
    @Override
    public void stop() {
        time = 0;
        lanes = null;
        swayCurve.reset();
        dropCurve.reset();
    }
    
}
