package unnamed;

import android.widget.Toast;

final class FacebookToast implements Runnable {
    @Override
    public void run() {
        // The toast is made on the first run and reused after; this must run on the UI thread.
        if (ShareHelper.facebookToast == null) {
            ShareHelper.facebookToast = Toast.makeText(AppGlobals.activity, "Facebook app required", Toast.LENGTH_SHORT);
        }
        ShareHelper.facebookToast.show();
    }
}
