/*
 * Shows a short "Canceled" toast, building it on the first run and reusing the copy cached in
 * ShareHelper.
 */
package unnamed;

import android.widget.Toast;

final class CanceledToast implements Runnable {
    @Override
    public void run() {
        if (ShareHelper.canceledToast == null) {
            ShareHelper.canceledToast = Toast.makeText(AppGlobals.activity, "Canceled", Toast.LENGTH_SHORT);
        }
        ShareHelper.canceledToast.show();
    }
}
