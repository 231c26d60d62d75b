/*
 * Shows a short "Success!" toast, building it on the first run and reusing the copy cached in
 * ShareHelper.
 */
package unnamed;

import android.widget.Toast;

final class SuccessToast implements Runnable {
    @Override
    public void run() {
        if (ShareHelper.successToast == null) {
            ShareHelper.successToast = Toast.makeText(AppGlobals.activity, "Success!", Toast.LENGTH_SHORT);
        }
        ShareHelper.successToast.show();
    }
}
