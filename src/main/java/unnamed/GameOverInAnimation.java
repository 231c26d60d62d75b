/*
 * Slides stage 1's sprites and labels in on a damped oscillator and moves font label 0 on a second
 * one. It also moves region 0's pressed and idle looks in x opposite to the sprites. start shifts
 * the sprites and labels by -100*unitX. Each tick adds the sweep step to sprite x and label
 * offsets, subtracts it from both looks, and offsets the font label by the return step. The phase
 * ends when both oscillators report finished, and stop resets them and clears its references.
 */
package unnamed;

public class GameOverInAnimation extends Phase {
    
    private DampedOscillator sweepCurve = new DampedOscillator(-100 * Constants.unitX, 0.5, 9, false);
    private DampedOscillator returnCurve = new DampedOscillator(4.961 * Constants.unitY, 0.2, 4.5, false);
    
    /**
     * Declared static, so this list is shared by every instance of the class rather than held per
     * phase.
     */
    private static ObjectList lanes;
    
    private DualAreaHandler leftPanel;
    private TextLabel sweepLane;
    private TextLabel rightLane;
    private BaseScene track;
    
    @Override
    public void start() {
        active = true;
        // The cast requires the current state's region 0 to be a DualAreaHandler when start runs.
        leftPanel = (DualAreaHandler) StateManager.currentState.regions.get(0);
        track = (BaseScene) StageManager.stages.get(1);
        lanes = track.sprites;
        double newX = -100 * Constants.unitX;
        int count = lanes.size();
        for (int i = 0; i < count; i++) {
            Element e = (Element) lanes.get(i);
            e.x += newX;
        }
        int swayNumber = track.labels.size();
        sweepLane = (TextLabel) track.labels.get(1);
        sweepLane.update();
        rightLane = (TextLabel) FontResources.labels.get(0);
        for (int i = 0; i < swayNumber; i++) {
            TextLabel tl = (TextLabel) track.labels.get(i);
            tl.offset(0, newX, true);
        }
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            
            // get the new x
            double newX = sweepCurve.step(time);
            
            // sweep all the lanes
            int size = lanes.size();
            for (int i = 0; i < size; i++) {
                Element e = (Element) lanes.get(i);
                e.x += newX;
            }
            
            int swayNumber = track.labels.size();
            for (int i = 0; i < swayNumber; i++) {
                TextLabel tl = (TextLabel) track.labels.get(i);
                tl.offset(0, newX, true);
            }
            
            // The return step goes into the first offset argument, while the sweep step goes into
            // the second one for the stage labels.
            rightLane.offset(returnCurve.step(time), 0, true);
            
            // the panel slides out the other way, off the screen; the next run's load puts it back
            leftPanel.pressedLook.x -= newX;
            leftPanel.idleLook.x -= newX;
            
            if (sweepCurve.isFinished() && returnCurve.isFinished()) {
                active = false;
            }
        }
    }
    
    @Override
    public void stop() {
        sweepCurve.reset();
        returnCurve.reset();
        time = 0;
        lanes = null;
        leftPanel = null;
        sweepLane = null;
        rightLane = null;
    }

}
