package unnamed;

/**
 * Hides the menu's four buttons and holder 0, the title, at start, as the stats stage opens over
 * the menu. It then fades all elements in and snaps them to their next state in stop.
 */
public class MenuStatsInAnimation extends Phase {

    private Ramp pulseCurve = new Ramp(0, 1.0, 0.25);

    @Override
    public void start() {
        active = true;

        // Regions are reset in the order 0, 2, 3, 1. Four regions must exist, and each must be an
        // InteractiveRegion.
        ((InteractiveRegion) StateManager.currentState.regions.get(0)).hide();
        ((InteractiveRegion) StateManager.currentState.regions.get(2)).hide();
        ((InteractiveRegion) StateManager.currentState.regions.get(3)).hide();
        ((InteractiveRegion) StateManager.currentState.regions.get(1)).hide();

        // This runs on every start, and stop has no matching call.
        ((SpriteHolder) SpriteLoader.holders.get(0)).hide();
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
        time = 0;
        pulseCurve.reset();
    }

}
