/*
 * Shows a short "Twitter app required" toast, building it on the first run and reusing the copy
 * cached in ShareHelper.
 */
package unnamed;

import android.widget.Toast;

final class TwitterToast implements Runnable {
    @Override
    public void run() {
        if (ShareHelper.twitterToast == null) {
            ShareHelper.twitterToast = Toast.makeText(AppGlobals.activity, "Twitter app required", Toast.LENGTH_SHORT);
        }
        ShareHelper.twitterToast.show();
    }
}
