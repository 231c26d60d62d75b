/*
 * Shows a short "Success! Ads removed" toast, building it on the first run and reusing the copy
 * cached in ShareHelper.
 */
package unnamed;

import android.widget.Toast;

final class AdsRemovedToast implements Runnable {
    @Override
    public void run() {
        if (ShareHelper.adsRemovedToast == null) {
            ShareHelper.adsRemovedToast = Toast.makeText(AppGlobals.activity, "Success! Ads removed", Toast.LENGTH_SHORT);
        }
        ShareHelper.adsRemovedToast.show();
    }
}
