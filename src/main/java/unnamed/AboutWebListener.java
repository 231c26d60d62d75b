/*
 * When a release lands inside the region and links are enabled, opens the About scene's home
 * address in a viewer activity. An http scheme is first changed to https, and a header bundle
 * carrying UserDataStore.token under the scene's dataKey name is attached.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import com.jering.core.MainActivity;

public class AboutWebListener implements RegionListener {
   final AboutScene owner;

   public AboutWebListener(AboutScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      if(inside && !MainActivity.linksDisabled) {
         Uri uri = Uri.parse(new String(this.owner.homeUrl));
         // Calling equalsIgnoreCase on the constant copes with a null scheme, such as an address
         // with no colon, by leaving the URI as parsed.
         if("http".equalsIgnoreCase(uri.getScheme())) {
            uri = uri.buildUpon().scheme("https").build();
         }

         Intent intent = (new Intent(Intent.ACTION_VIEW)).setData(uri);
         Bundle headers = new Bundle();
         headers.putString(new String(this.owner.dataKey), UserDataStore.token);
         // Browser.EXTRA_HEADERS expects a Bundle mapping header names to values, which a browser
         // that honors it sends with the request.
         intent.putExtra(Browser.EXTRA_HEADERS, headers);
         AppGlobals.context.startActivity(intent);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
