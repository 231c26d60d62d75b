/*
 * Checks the main menu and the three stages its buttons open, driving the app through a Device
 * that taps, presses back and steps frames. Every test starts at the menu via Behind.menu; button
 * indexes the menu state's regions and actor indexes the open stage's regions. Platform answers
 * are set up and read back through Robolectric shadows: apps resolved for share intents, a missing
 * network for the rank, toasts and started activities. Static flags on MainActivity change how
 * links, the purchase and exit respond.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import com.jering.core.MainActivity;
import com.jering.vinealley.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Device device = new Device();

    @Before
    public void reachTheMenu() throws Exception {
        Behind.menu(device);
    }

    @After
    public void stop() throws Exception {
        device.stop();
    }

    private static InteractiveRegion button(int index) {
        return (InteractiveRegion) StateManager.currentState.regions.get(index);
    }

    private static InteractiveRegion actor(int index) {
        return (InteractiveRegion) StageManager.current.regions.get(index);
    }

    /**
     * Taps a menu button, allows one second for the stage to open, and requires the top banner to
     * show with it. Indexes 1, 2 and 3 open stats, about and more.
     */
    private void open(int menuButton, Class<?> stage) throws Exception {
        device.tap(button(menuButton));
        device.run(1);
        assertEquals(stage, StageManager.current.getClass());
        assertTrue(AdManager.topShowing);
    }

    // Back to the menu: the stage closes, the banner goes and the menu's buttons show again.
    private void assertMenuIsBack() throws Exception {
        // 1.5 s is allowed for the stage to close. Afterwards the four buttons' idle looks and
        // holder 0's sprite must be enabled again, and input unlocked.
        device.run(1.5);
        assertEquals("MainScene", device.screen());
        assertFalse(AdManager.topShowing);
        assertFalse(TouchDispatcher.inputLocked);
        for (int i = 0; i < 4; i++) {
            assertTrue(((DualAreaHandler) button(i)).idleLook.enabled);
        }
        assertTrue(((SpriteHolder) SpriteLoader.holders.get(0)).getSprite().enabled);
    }

    @Test
    public void theMenuShowsItsButtonsAPressClicksAndBackEndsTheApp() throws Exception {
        assertEquals("MainScene", device.screen());
        for (int i = 0; i < 4; i++) {
            DualAreaHandler handler = (DualAreaHandler) button(i);
            assertTrue(handler.idleLook.enabled && handler.idleLook.isVisible() && !handler.pressedLook.enabled);
        }
        // Reaches SoundManager's static soundPool by reflection so that the Robolectric shadow can
        // confirm the tap on button 2 played the click sound.
        Field pool = SoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        device.tap(button(2));
        assertTrue(shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(R.raw.snd_click));

        // Button 2 opened a stage, which the first back closes. Only a back at the bare menu
        // reaches the exit check, which is refused while exitBlocked is set.
        device.run(1.5);
        device.back();
        device.run(1.5);
        MainActivity.exitBlocked = true;
        device.back();
        assertFalse(device.activity.isFinishing());
        MainActivity.exitBlocked = false;
        device.back();
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void playFadesOutAndStartsTheGame() throws Exception {
        // Play takes up to 1.5 s before the state becomes the level, and input must be unlocked
        // afterwards.
        device.tap(button(0));
        device.run(1.5);
        assertEquals(StandardLevel.class, StateManager.currentState.getClass());
        assertFalse(TouchDispatcher.inputLocked);
    }

    @Test
    public void statsShowTheHighScoreAndTheRankFromTheServer() throws Exception {
        // Label order is the four headings, then the best score of 0 and the rank, top percent and
        // title values from the server's reply.
        open(1, StatsScene.class);
        assertEquals(Arrays.asList("best", "rank", "world", "title", "0", "1", "top 100%", "noob"), device.texts());
    }

    @Test
    public void statsShowQuestionMarksWhenTheRankCantBeFetched() throws Exception {
        // With no active network the rank values each show as a question mark, while the stored
        // best still reads 0.
        shadowOf((ConnectivityManager) device.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(1, StatsScene.class);
        assertEquals(Arrays.asList("best", "rank", "world", "title", "0", "?", "?", "?"), device.texts());
    }

    @Test
    public void sharesNeedTheirAppAndReportTheirResult() throws Exception {
        open(1, StatsScene.class);
        // With no app resolving the intent, actors 2 and 3 only show a toast naming the app they
        // need.
        device.tap(actor(2));
        assertEquals("Twitter app required", ShadowToast.getTextOfLatestToast());
        device.tap(actor(3));
        assertEquals("Google+ app required", ShadowToast.getTextOfLatestToast());

        // Once an app resolves plain-text ACTION_SEND, actor 2 starts a result request aimed at
        // that package and holds input locked with MainActivity.busy set until the result arrives.
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.android.Compose";
        shadowOf(device.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), twitter);
        device.tap(actor(2));
        Intent share = shadowOf(device.activity).getNextStartedActivityForResult().intent;
        assertEquals("com.twitter.android", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My Vine Alley Stats! High score: 0, World rank: 1 (top 100%)"));
        assertTrue(TouchDispatcher.inputLocked && MainActivity.busy);

        // One frame after receiveResult, the toast reports the result code and both the lock and
        // busy are cleared; a canceled result gives a different toast.
        shadowOf(device.activity).receiveResult(share, Activity.RESULT_OK, null);
        device.frame();
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        assertFalse(TouchDispatcher.inputLocked || MainActivity.busy);
        device.tap(actor(2));
        shadowOf(device.activity).receiveResult(shadowOf(device.activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        device.frame();
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookGoesToTheSignInStandIn() throws Exception {
        open(1, StatsScene.class);
        // Actor 1 also ends in an app-required toast, and input is left unlocked.
        device.tap(actor(1));
        assertEquals("Facebook app required", ShadowToast.getTextOfLatestToast());
        assertFalse(TouchDispatcher.inputLocked);
    }

    @Test
    public void statsCloseWithTheBackButtonAndKey() throws Exception {
        open(1, StatsScene.class);
        device.tap(actor(0));
        assertMenuIsBack();
        open(1, StatsScene.class);
        device.back();
        assertMenuIsBack();
    }

    @Test
    public void aboutLinksOpenTheWebUnlessDisabled() throws Exception {
        open(2, AboutScene.class);
        // The home link opens with its scheme changed to https, and the browser headers extra
        // carries the user's token under the scene's dataKey. The licence link opens unchanged.
        device.tap(actor(1));
        Intent web = shadowOf(device.activity).getNextStartedActivity();
        AboutScene scene = (AboutScene) StageManager.current;
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(new String(scene.homeUrl)).buildUpon().scheme("https").build(), web.getData());
        Bundle headers = web.getBundleExtra("com.android.browser.headers");
        assertEquals(UserDataStore.token, headers.getString(new String(scene.dataKey)));
        device.tap(actor(2));
        assertEquals(new String(scene.licenseUrl), shadowOf(device.activity).getNextStartedActivity().getDataString());

        // With linksDisabled set, both link taps start nothing.
        MainActivity.linksDisabled = true;
        device.tap(actor(1));
        device.tap(actor(2));
        assertNull(shadowOf(device.activity).getNextStartedActivity());
    }

    @Test
    public void afterAnAboutLinkThePurchaseAndTheSharesStillAnswer() throws Exception {
        open(2, AboutScene.class);
        // After a link leaves the app, the purchase and share taps must each still answer with
        // their toast.
        device.tap(actor(1));
        device.back();
        device.run(1.5);
        open(3, MoreScene.class);
        device.tap(actor(0));
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
        device.back();
        device.run(1.5);
        open(1, StatsScene.class);
        device.tap(actor(2));
        assertEquals("Twitter app required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutClosesWithTheBackButtonAndKey() throws Exception {
        open(2, AboutScene.class);
        device.tap(actor(0));
        assertMenuIsBack();
        open(2, AboutScene.class);
        device.back();
        assertMenuIsBack();
    }

    @Test
    public void theAdsPurchaseIsAnsweredByTheBillingStandIn() throws Exception {
        open(3, MoreScene.class);
        device.tap(actor(0));
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(TouchDispatcher.inputLocked);

        // By default the purchase answers Canceled. With purchasePaid set it succeeds and the top
        // banner goes at once. The banner must also stay off when stats opens later, so button 1
        // is tapped directly instead of through open, which requires the banner.
        MainActivity.purchasePaid = true;
        device.tap(actor(0));
        assertEquals("Success! Ads removed", ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.topShowing);
        device.tap(actor(1));
        device.run(1.5);
        device.tap(button(1));
        device.run(1);
        assertFalse(AdManager.topShowing);
    }

    @Test
    public void moreClosesWithTheBackButtonAndKey() throws Exception {
        open(3, MoreScene.class);
        device.tap(actor(1));
        assertMenuIsBack();
        open(3, MoreScene.class);
        device.back();
        assertMenuIsBack();
    }
}
