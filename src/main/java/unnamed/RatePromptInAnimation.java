/*
 * Slides stage 2's sprites and labels in horizontally. start shifts each sprite x and label offset
 * by -100*unitX, the slide tween's start value. Each tick adds the tween's step to both until the
 * tween reports finished. stop resets the tween and clock and clears both lists, leaving positions
 * where the last tick put them.
 */
package unnamed;

public class RatePromptInAnimation extends Phase {
    
    private TimedTween slideCurve = new TimedTween(-100 * Constants.unitX, 0, 0.25);
    
    private ObjectList lanes, sideLanes;
    
    @Override
    public void start() {
        active = true;
        BaseScene track = (BaseScene) StageManager.stages.get(2);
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
            // Labels move through offset with false as the last argument, in start and tick alike.
            tl.offset(0, newX, false);
        }
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            
            // The step is an increment added to the current x and offset, not an absolute
            // position.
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
