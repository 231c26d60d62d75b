/*
 * Eases every frame gate element from 1 down to 0 over 0.2, and stop resets only the ramp and the
 * clock. Elements therefore keep whatever value the last tick gave them.
 */
package unnamed;

/**
 * Uses the same per-state easing as FadeInAnimation with the ramp's first two arguments swapped;
 * stop applies no next state.
 */
public class FadeOutAnimation extends Phase {
    
    private Ramp fadeCurve = new Ramp(1, 0, 0.2);
    
    @Override
    public void start() {
        active = true;
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            double easePc = fadeCurve.interpolate(time);
            int size = FrameGate.elements.size();
            FrameGate.elements.rewind();
            for (int i = 0; i < size; i++) {
                Element e = (Element) FrameGate.elements.next();
                // The three-way choice matches the fade-in phase, so an element's slot is the same
                // on the way in and on the way out.
                if (e.nextState == 0) {
                    e.setValue(5, easePc);
                } else if (e.nextState == 6) {
                    e.setValue(7, easePc);
                } else {
                    e.setValue(2, easePc);
                }
            }
            // Only the ramp finishing clears active; tick does nothing once it is false.
            if (fadeCurve.isFinished()) {
                active = false;
            }
        }
    }
    
    @Override
    public void stop() {
        fadeCurve.reset();
        time = 0;
    }
    
}
