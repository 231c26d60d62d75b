/*
 * A Phase that eases every element on the FrameGate draw list. Each frame while active, it feeds a
 * ramp value from 0 to 1 into each element. On stop, each element takes its pending state, and
 * ramp and time are rewound. tick does nothing until start sets active, and it clears active
 * itself when the ramp finishes.
 */
package unnamed;

public class GameInAnimation extends Phase {

    private Ramp ramp = new Ramp(0, 1, 0.2);

    @Override
    public void start() {
        active = true;
    }

    /**
     * Ramps 0 to 1 over 0.2 s into a property chosen by nextState: 0 uses 5, 6 uses 7, anything
     * else uses 2.
     */
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;
            double value = ramp.interpolate(time);

            // The size is read before rewind so the loop takes exactly that many elements from the
            // cursor.
            int length = FrameGate.elements.size();
            FrameGate.elements.rewind();

            for (int i = 0; i < length; i++) {
                Element spr = (Element) FrameGate.elements.next();

                if (spr.nextState == 0) {
                    spr.setValue(5, value);
                } else if (spr.nextState == 6) {
                    spr.setValue(7, value);
                } else {
                    spr.setValue(2, value);
                }
            }

            if (ramp.isFinished()) {
                active = false;
            }
        }
    }

    /**
     * After the ramp, each tracked sprite switches to its nextState.
     */
    @Override
    public void stop() {
        int length = FrameGate.elements.size();
        FrameGate.elements.rewind();

        for (int i = 0; i < length; i++) {
            ((Element) FrameGate.elements.next()).applyNextState();
        }

        ramp.reset();
        // tick accumulates time from here, so without this reset a replay would start at the
        // ramp's end.
        time = 0;
    }
}
