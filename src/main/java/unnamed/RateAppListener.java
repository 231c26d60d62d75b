/*
 * On a release inside the rate-app region, opens the app's store listing, turns off
 * UserDataStore.ratePromptEnabled, then sets Director's primary to 3, pending state to 1 and
 * secondary to 1, and starts with 0.1f. A press plays sound 1.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public class RateAppListener implements RegionListener {
   final RatePromptScene owner;

   public RateAppListener(RatePromptScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      if(inside) {
         Intent intent = (new Intent(Intent.ACTION_VIEW)).setData(Uri.parse("market://details?id=com.jering.vinealley"));

         // Any exception from the market URI triggers a retry with a web address on the same
         // intent; an exception from the retry is not caught, so the lines below do not run.
         try {
            AppGlobals.context.startActivity(intent);
         } catch (Exception e) {
            // no store app installed, fall back to the web page
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.jering.vinealley"));
            AppGlobals.context.startActivity(intent);
         }

         // Turned off only after one of the two launches has returned without throwing.
         UserDataStore.ratePromptEnabled = false;
         Director.setPrimary(3);
         Director.setPendingState(1);
         Director.setSecondary(1);
         Director.startFor(false, true, 0.1f);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
