/*
 * Hides the bottom ad and calls the sound manager's startFade with 0.15. It then eases every frame
 * gate element from 1 to 0 over 0.2, with the slot chosen by nextState. stop resets the ramp and
 * clock but does not apply any element's next state.
 */
package unnamed;

public class GameOutAnimation extends Phase {
    
    private Ramp easing = new Ramp(1, 0, 0.2);
    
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
            
            // Once the 0.2 ramp reports finished, later ticks skip all easing until start runs
            // again.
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
