/*
 * Shows a short "Google+ app required" toast, building it on the first run and reusing the copy
 * cached in ShareHelper.
 */
package unnamed;

import android.widget.Toast;

final class PlusToast implements Runnable {
    @Override
    public void run() {
        if (ShareHelper.plusToast == null) {
            ShareHelper.plusToast = Toast.makeText(AppGlobals.activity, "Google+ app required", Toast.LENGTH_SHORT);
        }
        ShareHelper.plusToast.show();
    }
}
