/*
 * Holds the cached toasts, the Runnables that show them, and helpers that build plain-text share
 * intents aimed at one app. findShareIntent asks the package manager for activities that handle
 * ACTION_SEND with text/plain, then pins the intent to the first whose package or class name
 * contains a hint; it returns null when nothing matches. initRunnables must run before the
 * Runnable fields are used, and each toast is created lazily by its Runnable.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import java.util.List;

public class ShareHelper {
    public static Toast twitterToast;
    public static Toast plusToast;
    public static Toast facebookToast;
    public static Toast adsRemovedToast;
    public static Toast successToast;
    public static Toast canceledToast;

    public static Runnable twitterRunnable;
    public static Runnable plusRunnable;
    public static Runnable facebookRunnable;
    public static Runnable adsRemovedRunnable;
    public static Runnable successRunnable;
    public static Runnable canceledRunnable;

    /**
     * The names are lowercased before the contains check, so a hint containing capitals can never
     * match.
     */
    private static Intent findShareIntent(String packageHint) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager pm = AppGlobals.activity.getPackageManager();
        List<ResolveInfo> resolveList = pm.queryIntentActivities(intent, 0);
        if (!resolveList.isEmpty()) {
            boolean found = false;
            for (ResolveInfo info : resolveList) {
                if (info.activityInfo.packageName.toLowerCase().contains(packageHint)
                        || info.activityInfo.name.toLowerCase().contains(packageHint)) {
                    found = true;
                    // Restricts the intent to the matched package; the loop stops at the first
                    // match in query order.
                    intent.setPackage(info.activityInfo.packageName);
                    break;
                }
            }
            if (!found) return null;
        } else {
            return null;
        }
        return intent;
    }

    public static void initRunnables() {
        twitterRunnable = new TwitterToast();
        plusRunnable = new PlusToast();
        facebookRunnable = new FacebookToast();
        adsRemovedRunnable = new AdsRemovedToast();
        successRunnable = new SuccessToast();
        canceledRunnable = new CanceledToast();
    }

    public static boolean startTwitterShare(Intent intent, String text, String url, String hashtag) {
        // The message is text, url, a fixed phrase and the hashtag: text "Hi", url "u" and hashtag
        // "tag" give "Hi u Check it out -> tag!".
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url + " " + "Check it out -> " + hashtag + "!");
        // Request code 1 tells this share apart from startPlusShare's code 2 in the activity's
        // result callback; the method always returns true.
        AppGlobals.activity.startActivityForResult(intent, 1);
        return true;
    }

    public static Intent twitterIntent() {
        // Matches any activity whose package or class name contains "twitter".
        return findShareIntent("twitter");
    }

    public static boolean startPlusShare(Intent intent, String text, String url, String hashtag) {
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url + " " + "Check it out -> " + hashtag + "!");
        // Request code 2 marks the Google+ share.
        AppGlobals.activity.startActivityForResult(intent, 2);
        return true;
    }

    public static Intent plusIntent() {
        // The hint "plus" matches any package or class name that contains it, not only one app.
        return findShareIntent("plus");
    }
}
