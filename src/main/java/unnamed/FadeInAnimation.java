/*
 * Eases every element in the frame gate list along a ramp from 0 to 1 over 0.2, and picks the
 * value slot from each element's nextState. On stop it applies each element's next state. Both
 * tick and stop walk the shared list the same way: a rewind, then as many calls to next as the
 * list's size.
 */
package unnamed;

public class FadeInAnimation extends Phase {
    
    private Ramp fadeCurve = new Ramp(0, 1.0, 0.2);
    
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
                // For example, an element with nextState 6 is eased through setValue(7, ...), and
                // any state other than 0 or 6 goes through slot 2.
                if (e.nextState == 0) {
                    e.setValue(5, easePc);
                } else if (e.nextState == 6) {
                    e.setValue(7, easePc);
                } else {
                    e.setValue(2, easePc);
                }
            }
            if (fadeCurve.isFinished()) {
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
            // Snapping happens only here, so a phase stopped early still leaves every element in
            // its next state.
            e.applyNextState();
        }
        fadeCurve.reset();
        time = 0;
    }
}
