package unnamed;

/**
 * Uses the same per-state easing as GameOutAnimation with a different ramp. Elements are not snapped
 * to their next state in stop.
 */
public class PausedGameOutAnimation extends Phase {
    
    private Ramp easing = new Ramp(0.4f, 0, 0.15);
    
    @Override
    public void start() {
        AdManager.hideBottomAd();
        active = true;
        Game.soundManager.startFade(0.15);
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            
            // step easing and get ease percentage
            double easePc = easing.interpolate(time);
            
            // ease all the elements
            int size = FrameGate.elements.size();
            // Rewind first so that next() yields all size elements, starting from the first.
            FrameGate.elements.rewind();
            for (int i = 0; i < size; i++) {
                Element e = (Element) FrameGate.elements.next();
                if (e.nextState == 0) {
                    e.setValue(5, easePc);
                } else if (e.nextState == 6) {
                    e.setValue(7, easePc);
                } else {
                    e.setValue(2, easePc);
                }
            }
            
            if (easing.isFinished()) {
                active = false;
            }
        }
    }
    
    @Override
    public void stop() {
        easing.reset();
        time = 0;
    }
    
}
