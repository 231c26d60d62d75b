/*
 * Covers the status screen shown while textures load: its text during a download, the restart
 * request after a failed check, the no-network message and retry, a larger screen and the back
 * key. Device.start supplies a local server, while the first test uses launch with its own socket
 * so the download can be held open.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jering.core.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class StatusScreenTest {
    private final Device device = new Device();

    @After
    public void stop() throws Exception {
        device.stop();
    }

    @Test
    public void showsTheCheckThenAsksForARestartWhenItFails() throws Exception {
        // A server that takes the download's request and never answers keeps the check running.
        try (ServerSocket silent = new ServerSocket(0)) {
            // Port 0 takes a free port. accept blocks the test until the app's download connects,
            // and one frame then draws the screen while the request is still unanswered.
            System.setProperty(HttpHelper.SERVER, "http://localhost:" + silent.getLocalPort());
            device.launch();
            Socket request = silent.accept();
            device.frame();
            assertEquals("StatusScreen", device.screen().split(" ")[0]);
            assertEquals(Arrays.asList("catching butterflies"), device.texts());
            assertTrue(TextureRegistry.loading);
            // Closing the unanswered request ends the download; run(0.5) first waits for loading
            // to clear, after which the restart text is shown.
            request.close();
        }
        device.run(0.5);
        assertFalse(TextureRegistry.loading);
        assertEquals(Arrays.asList("restart application"), device.texts());
    }

    @Test
    public void withoutANetworkSaysSoAndTriesAgainWhenOneComes() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a network the load status is 1. Once a connected Wi-Fi network is set, a single
        // frame is enough for the download to begin again.
        shadowOf(network).setActiveNetworkInfo(null);
        device.start();
        device.run(0.2);
        assertEquals(Arrays.asList("no internet connection"), device.texts());
        assertEquals(1, TextureRegistry.loadStatus);

        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        device.frame();
        assertTrue(device.texts().contains("catching butterflies"));
        device.run(0.5);
        assertEquals(Arrays.asList("restart application"), device.texts());
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void startsOnALargerScreen() throws Exception {
        device.start();
        device.run(0.5);
        // The 720dp qualifier makes the screen width 720, and the status screen still reaches its
        // restart text.
        assertEquals(720, AppGlobals.screenWidth);
        assertEquals("StatusScreen", device.screen().split(" ")[0]);
        assertEquals(Arrays.asList("restart application"), device.texts());
    }

    @Test
    public void backEndsTheAppUnlessExitIsBlocked() throws Exception {
        device.start();
        // exitBlocked is honoured on the status screen too: back leaves the activity running while
        // it is set and finishes it once it is cleared.
        MainActivity.exitBlocked = true;
        device.back();
        assertFalse(device.activity.isFinishing());
        MainActivity.exitBlocked = false;
        device.back();
        assertTrue(device.activity.isFinishing());
    }
}
