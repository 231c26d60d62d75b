/*
 * Opens the About scene's license address in a viewer activity when a release lands inside the
 * region, unless MainActivity.linksDisabled is set; a press only plays sound 1.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.jering.core.MainActivity;

public class AboutLicenseListener implements RegionListener {
   final AboutScene owner;

   public AboutLicenseListener(AboutScene scene) {
      this.owner = scene;
   }

   @Override
   public void onDrag(double x, double y) {
   }

   @Override
   public void onRelease(double x, double y, boolean inside) {
      if(inside && !MainActivity.linksDisabled) {
         // The address is held as bytes on the owning scene and becomes a String, using the
         // platform default charset, only at tap time.
         Intent intent = (new Intent(Intent.ACTION_VIEW)).setData(Uri.parse(new String(this.owner.licenseUrl)));
         AppGlobals.context.startActivity(intent);
      }

   }

   @Override
   public void onPress(double x, double y) {
      SoundManager.playSound(1);
   }
}
