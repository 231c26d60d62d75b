package unnamed;

import java.util.ArrayList;

/**
 * Lifts the state's elements by 90 * unitY and eases everything through the sway ramp, then snaps
 * once. The marker rises after time reaches 1.8, and elements drop back with the oscillator from
 * 2.6.
 */
public class MenuIntroAnimation extends Phase {
    
    private DampedOscillator fallCurve = new DampedOscillator(90 * Constants.unitY, 0.5, 8, false);
    private Ramp swayCurve = new Ramp(0, 1.0, 0.3);
    private Ramp riseCurve = new Ramp(1.0, 0, 0.8);
    private Element marker;
    private double arcAngle;
    private double arcTime;
    private ArrayList positions;
    private double[] savedY;
    private boolean finished;
    
    @Override
    public void start() {
        active = true;
        
        // This writes into the state's own bounds array, which needs a slot for every element.
        savedY = StateManager.currentState.bounds;
        positions = StateManager.currentState.elements;
        int stateElements = positions.size();
        double newY = Constants.unitY*90;
        // save each y and lift all the elements up off the screen
        for (int i = 0; i < stateElements; i++) {
            savedY[i] = ((Element)positions.get(i)).y;
            (((Element)positions.get(i)).y) += newY;
        }
        marker = ((SpriteHolder)SpriteLoader.holders.get(7)).getSprite();
        marker.resume();
    }
    
    @Override
    public void tick() {
        if (active) {
            time += Clock.delta;

            if (time >= 1.8 && !riseCurve.isFinished()) {
                // arcTime is a separate clock that starts near zero once time passes 1.8, so
                // riseCurve begins at its start instead of 1.8 in.
                arcTime += Clock.delta;
                double easePc = riseCurve.interpolate(arcTime);
                marker.setValue(4, easePc);
            }
            
            if (!swayCurve.isFinished()) {
                // step desired curves and get easing percentage
                double easePc = swayCurve.interpolate(time);
                int size = FrameGate.elements.size();
                FrameGate.elements.rewind();
                for (int i = 0; i < size; i++) {
                    // get the current element
                    Element e = (Element) FrameGate.elements.next();
                    if (e.equals(marker)) {
                        e.setValue(4, easePc);
                    } else {
                        if (e.nextState == 0) {
                            e.setValue(5, easePc);
                        } else {
                            e.setValue(2, easePc);
                        }
                    }
                }    
            } else if (!finished) {
                // The flag makes the snap and marker.setState(1) run on only one frame after the
                // sway ramp ends.
                finished = true;
                
                // snap elements to their next state
                int size = FrameGate.elements.size();
                FrameGate.elements.rewind();
                for (int i = 0; i < size; i++) {
                    Element e = (Element) FrameGate.elements.next();
                    e.applyNextState();
                }
                
                marker.setState(1);
            }
            // if falling has began
            if (time >= 2.6) {
                arcAngle += Clock.delta;
                // get the new y
                double newY = fallCurve.step(arcAngle);
                // if the curve is finished clean up
                if (fallCurve.isFinished()) {
                    // The finishing frame's step is not applied; stop puts every element back at
                    // its saved y.
                    active = false;
                } else {
                    // otherwise translate the items
                    int size = positions.size();
                    for (int i = 0; i < size; i++) {
                        ((Element)positions.get(i)).y += newY;
                    }
                }
            }
        }
    }
    
    @Override
    public void stop() {
        // put all the elements back into place
        int size = positions.size();
        for (int i = 0; i < size; i++) {
            ((Element)positions.get(i)).y = savedY[i];
        }
        // cleanup remaining variables
        finished = false;
        fallCurve.reset();
        arcTime = 0;
        time = 0;
        arcAngle = 0;
        positions = null;
        // marker is nulled here, so stop works only once per start.
        marker.enabled = false;
        marker = null;
        swayCurve.reset();
        riseCurve.reset();
        savedY = null;
    }
    
}
