/*
 * Pause stage: bind shows the bottom ad and eases every element that is not one of this scene's
 * sprites to 0.4f, and reset snaps all elements to their next state.
 */
package unnamed;

public class PauseScene extends BaseScene {
   @Override
   public void tick() {
   }

   @Override
   public void bind() {
      AdManager.showBottomAd();
      int count = FrameGate.elements.size();
      FrameGate.elements.rewind();

      // The rewind before this loop makes next() yield all count elements, starting from the
      // first.
      for(int i = 0; i < count; ++i) {
         Element element = (Element)FrameGate.elements.next();
         if(!this.sprites.contains(element)) {
            if(element.type == 1) {
               element.setValue(5, 0.4f);
            } else if(element.nextState == 6) {
               element.setValue(7, 0.4f);
            } else {
               element.setValue(2, 0.4f);
            }
         }
      }

   }

   @Override
   public void reset() {
      int count = FrameGate.elements.size();
      FrameGate.elements.rewind();

      for(int i = 0; i < count; ++i) {
         Element element = (Element)FrameGate.elements.next();
         element.applyNextState();
      }

   }

   @Override
   public void initControls() {
      // Registers the resume and quit buttons, plus a back-key handler that takes the resume path.
      this.addInputListener(new PauseResumeListener(this));
      this.addInputListener(new PauseQuitListener(this));
      this.keyListener = new PausePanel(this);
   }
}
