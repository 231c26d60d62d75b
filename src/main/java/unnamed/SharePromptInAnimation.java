/*
 * start moves stage 3's sprites and label offsets by -100*unitX. tick adds the slide tween's step
 * to each until the tween reports finished. stop only resets the tween and clock and drops both
 * list references, leaving elements where the last tick put them.
 */
package unnamed;

/**
 * Matches RatePromptInAnimation step for step but drives stage 3.
 */
public class SharePromptInAnimation extends Phase {
    
    private TimedTween slideCurve = new TimedTween(-100 * Constants.unitX, 0, 0.25);
    
    private ObjectList lanes, sideLanes;
    
    @Override
    public void start() {
        active = true;
        
        // The cast requires stage 3 to be a BaseScene when start runs.
        BaseScene track = (BaseScene)StageManager.stages.get(3);
        lanes = track.sprites;
        sideLanes = track.labels;
        
        double newX = -100 * Constants.unitX;
        int size = lanes.size();
        for (int i = 0; i < size; i++) {
            Element e = (Element) lanes.get(i);
            e.x += newX;
        }
        int swayNumber = sideLanes.size();
        for (int i = 0; i < swayNumber; i++) {
            TextLabel tl = (TextLabel) sideLanes.get(i);
            tl.offset(0, newX, false);
        }
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            
            // The step is added to the existing x, so the total movement comes from the sum of the
            // steps across ticks.
            double newX = slideCurve.step(time);
            int size = lanes.size();
            for (int i = 0; i < size; i++) {
                Element e = (Element) lanes.get(i);
                e.x += newX;
            }
            int swayNumber = sideLanes.size();
            for (int i = 0; i < swayNumber; i++) {
                TextLabel tl = (TextLabel) sideLanes.get(i);
                tl.offset(0, newX, false);
            }
            
            if (slideCurve.isFinished()) {
                active = false;
            }
        }
    }
    
    @Override
    public void stop() {
        slideCurve.reset();
        time = 0;
        lanes = null;
        sideLanes = null;
    }
    
}
