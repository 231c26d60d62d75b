/*
 * Keeps the table of game states and switches between them. load creates three LevelBase
 * candidates and reads the states XML resource. Each state tag whose state-identity matches a
 * candidate's stateId configures that candidate with its resource and name and appends it to the
 * table. switchState clears the game, releases collider bodies when pooling is on, flags a change
 * of id, then starts and enters the matching state. resume forwards a frame to the current state,
 * and resetAll resets every table entry.
 */
package unnamed;

import android.content.res.XmlResourceParser;

import com.jering.vinealley.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class StateManager extends Effect {
   public static int stateCount;
   public static LevelBase currentState;
   private static ArrayList states;

   /**
    * The table is static, so constructing another instance discards states loaded earlier.
    */
   public StateManager() {
      states = new ArrayList();
      stateCount = 0;
      currentState = null;
   }

   public static void switchState(int stateId) {
      Game.clear();
      if(BodyPool.enabled) {
         Collider.release();
      }

      // Flags a change only when moving between different ids; the first switch, or switching to
      // the current id, leaves the flag untouched.
      if(currentState != null && stateId != currentState.stateId) {
         Collider.stateChanged = true;
      }

      LevelBase state = null;
      int index = 0;

      // Linear search by stateId over the first stateCount entries, where the first match wins.
      while(true) {
         if(index < stateCount) {
            if(((LevelBase)states.get(index)).stateId != stateId) {
               ++index;
               continue;
            }

            state = (LevelBase)states.get(index);
         }

         // startGame runs while currentState still holds the previous state; onEnter runs after
         // the swap.
         state.startGame();
         currentState = state;
         currentState.onEnter();
         return;
      }
   }

   @Override
   public int register(LevelBase state) {
      return nextId++;
   }

   @Override
   public void resume() {
      if(currentState != null) {
         currentState.onFrame();
      }

   }

   @Override
   public void resetAll() {
      int index = 0;

      while(index < stateCount) {
         ((LevelBase)states.get(index)).reset();
         ++index;
      }

   }

   @Override
   public void load() {
      // Equals the number of candidates below and also bounds the loops over states in switchState
      // and resetAll.
      stateCount = 3;
      ArrayList candidates = new ArrayList();
      candidates.add(new MainScene());
      candidates.add(new StandardLevel());
      candidates.add(new StatusScreen());
      XmlResourceParser parser = AppGlobals.context.getResources().getXml(R.xml.states);

      try {
         int eventType = parser.getEventType();

         while(eventType != XmlPullParser.END_DOCUMENT) {
            if(eventType == XmlPullParser.START_TAG && parser.getName().equals("state")) {
               // Gives -1 when the attribute is missing or is not a resource reference.
               int resource = parser.getAttributeResourceValue(null, "resource", -1);
               // parseInt throws on a missing or non-numeric id, and the catch below then ends
               // loading while keeping the states already added.
               int identity = Integer.parseInt(parser.getAttributeValue(null, "state-identity"));
               String stateName = parser.getAttributeValue(null, "statename");

               for(int i = 0; i < stateCount; ++i) {
                  LevelBase candidate = (LevelBase)candidates.get(i);
                  // A tag matching no candidate is ignored, while a repeated id reconfigures that
                  // candidate and appends it again.
                  if(candidate.stateId == identity) {
                     candidate.setLevel(resource, stateName);
                     states.add(candidate);
                     break;
                  }
               }
            }

            eventType = parser.next();
         }

         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Runs on every path, including after the return in the try block.
         parser.close();
      }

   }
}
