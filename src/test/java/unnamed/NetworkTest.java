/*
 * Runs the app against the local GameServer started by Device.start and checks its two network
 * paths: the texture download at launch and the user rank fetch. The texture test compares each
 * file the app wrote to its files dir, byte for byte, with the source in stubs/textures. The rank
 * tests call startUserFetch directly and then run(0), which only waits for the fetch to end.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final Device device = new Device();

    @After
    public void stop() throws Exception {
        device.stop();
    }

    @Test
    public void theFourTextureFilesAreDownloadedAndChecked() throws Exception {
        device.start();
        device.run(0.5);
        for (String name : new String[]{"mainmenu_t480_rgb", "mainmenu_t480_alpha", "ingame_t480_rgb", "ingame_t480_alpha"}) {
            assertArrayEquals(name, Files.readAllBytes(new File("stubs/textures", name).toPath()),
                    Files.readAllBytes(device.activity.getFileStreamPath(name).toPath()));
        }
        // The check can't pass (D1), so the files are taken as broken.
        assertFalse(TextureRegistry.ready);
        assertEquals(Arrays.asList("restart application"), device.texts());
    }

    @Test
    public void theRankFetchBringsBackRankAndPercentAndSavesTheToken() throws Exception {
        device.start();
        // startUserFetch returns true when a fetch begins. The reply gives rank 1, top 100 and an
        // empty tier, and the token is also written to the file 000 in the files dir.
        assertTrue(UserDataStore.startUserFetch());
        device.run(0);
        assertTrue(UserDataStore.verified);
        assertEquals(1, UserDataStore.worldRank);
        assertEquals(100, UserDataStore.topPercent);
        assertEquals("", UserDataStore.tierName);
        assertTrue(UserDataStore.token.endsWith("0A1A100"));
        assertEquals(UserDataStore.token, new String(Files.readAllBytes(new File(device.activity.getFilesDir(), "000").toPath())));
    }

    @Test
    public void theRankFetchFailsWithTheServerDownAndIsNotMadeOffline() throws Exception {
        device.start();
        // With the server stopped, a fetch still starts but ends unverified.
        device.server.stop();
        assertTrue(UserDataStore.startUserFetch());
        device.run(0);
        assertFalse(UserDataStore.verified);

        ConnectivityManager network = (ConnectivityManager) device.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        // With no active network, startUserFetch returns false and leaves no fetch running.
        assertFalse(UserDataStore.startUserFetch());
        assertFalse(UserDataStore.fetching);
    }
}
