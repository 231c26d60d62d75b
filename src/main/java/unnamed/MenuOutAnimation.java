/*
 * Calls startFade with 0.5 and eases elements down from 1 to 0 on two ramps. The sprite of holder
 * 5 follows the 0.8 slow ramp, and every other element follows the 0.2 fast ramp. The phase lasts
 * as long as the slow ramp.
 */
package unnamed;

public class MenuOutAnimation extends Phase {
    
    private Ramp fastCurve = new Ramp(1, 0, 0.2);
    private Ramp slowCurve = new Ramp(1, 0, 0.8);
    
    @Override
    public void start() {
        active = true;
        Game.soundManager.startFade(0.5);
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            double easePc = slowCurve.interpolate(time);
            double easePc2 = fastCurve.interpolate(time);
            int size = FrameGate.elements.size();
            FrameGate.elements.rewind();
            for (int i = 0; i < size; i++) {
                Element e = (Element) FrameGate.elements.next();
                // The holder's sprite is looked up again for each element on each tick and
                // compared with equals.
                if (e.equals(((SpriteHolder) SpriteLoader.holders.get(5)).getSprite())) {
                    e.setValue(2, easePc);
                } else {
                    if (e.nextState == 0) {
                        e.setValue(5, easePc2);
                    } else {
                        e.setValue(2, easePc2);
                    }
                }
            }
            // For example, at time 0.5 the fast ramp's 0.2 duration has passed but the slow ramp's
            // 0.8 has not, so the phase stays active.
            if (slowCurve.isFinished()) {
                active = false;
            }
        }
    }
    
    @Override
    public void stop() {
        time = 0;
        slowCurve.reset();
        fastCurve.reset();
    }
    
}
