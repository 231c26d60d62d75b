/*
 * Eases every frame gate element from 0 to 1 over 0.25, and on stop snaps each one to its next
 * state before resetting. Unlike the fade phases it has only two branches: nextState 0 uses slot
 * 5, and every other state, 6 included, uses slot 2.
 */
package unnamed;

public class MenuInAnimation extends Phase {
    
    private Ramp pulseCurve = new Ramp(0, 1.0, 0.25);
    
    @Override
    public void start() {
        active = true;
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            double easePc = pulseCurve.interpolate(time);
            int size = FrameGate.elements.size();
            FrameGate.elements.rewind();
            for (int i = 0; i < size; i++) {
                Element e = (Element) FrameGate.elements.next();
                if (e.nextState == 0) {
                    e.setValue(5, easePc);
                } else {
                    e.setValue(2, easePc);
                }
            }
            // tick only eases; the snap to the final state happens in stop.
            if (pulseCurve.isFinished()) {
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
        pulseCurve.reset();
        time = 0;
    }
    
}
