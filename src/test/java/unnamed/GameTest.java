/*
 * Plays the level through a Device that feeds taps and back keys to the activity and calls the
 * renderer once per 33 ms frame, so every wait here is counted in frames. Each test starts from
 * the level via Behind.game, and stop lets a running download or rank fetch end. The game keeps
 * its state in static fields, which the tests read to check results and write to force cases such
 * as a due prompt or an earlier best score. Several tests reach the game-over screen through
 * gameOver, then tap its regions by index through actor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;

import com.jering.vinealley.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Device device = new Device();

    @Before
    public void reachTheGame() throws Exception {
        Behind.game(device);
    }

    @After
    public void stop() throws Exception {
        device.stop();
    }

    /**
     * Steps frames until done holds, counting simulated time at 0.033 s a frame and failing once
     * that time reaches the limit. With seconds = 1 it allows 31 frames, because the 32nd check
     * finds t at about 1.023. done is checked before each frame, so a condition that is already
     * true costs no frame.
     */
    private void runUntil(BooleanSupplier done, double seconds) throws Exception {
        for (double t = 0; !done.getAsBoolean(); t += Device.FRAME_MS / 1000.0) {
            assertTrue("not within " + seconds + " s", t < seconds);
            device.frame();
        }
    }

    /**
     * Reads the static soundPool field of SoundManager by reflection, passing null as the target
     * because the field is static, and asks Robolectric's SoundPool shadow whether that resource
     * id has been played.
     */
    private static boolean played(int sound) throws Exception {
        Field pool = SoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(sound);
    }

    private static Stage obstacles() {
        // Index 2 of SpritePool.animations is read as the obstacle Stage; the cast throws
        // ClassCastException if that slot holds another type.
        return (Stage) SpritePool.animations.get(2);
    }

    // The next branch, across the whole width, can't be missed.
    private void hitTheNextBranch() {
        Behind.size(2);
        // Takes the first body of the first block group in the deck. halfWidth is set to half of
        // width alongside it, 1000 for 2000.
        PhysicsBody branch = (PhysicsBody) ((Group) obstacles().deck.blocks.get(0)).bodies.get(0);
        branch.width = 2000;
        branch.halfWidth = 1000;
    }

    /**
     * Starts the run with a tap, forces a hit, then waits up to 30 s of frames for both the
     * game-over scene and Director.started to be false.
     */
    private void gameOver() throws Exception {
        device.tap(240, 400);
        Behind.size(0);
        hitTheNextBranch();
        runUntil(() -> StageManager.current instanceof GameOverScene && !Director.started, 30);
    }

    private static InteractiveRegion actor(int index) {
        return (InteractiveRegion) StageManager.current.regions.get(index);
    }

    /**
     * Checked after any action that should restart the level. After one second the screen shows
     * only the level and its tap-to-swing text, the player has not started, the game is not paused
     * and input is not locked.
     */
    private void assertANewRun() throws Exception {
        device.run(1);
        assertEquals("StandardLevel | tap to swing", device.screen());
        assertFalse(VinePlayer.started || Game.paused || TouchDispatcher.inputLocked);
    }

    /**
     * After one second the screen string is the bare state name, so no stage is open and no label
     * is shown.
     */
    private void assertTheMenu() throws Exception {
        device.run(1);
        assertEquals("MainScene", device.screen());
    }

    /**
     * Velocity is read after each tap plus frames: the first tap gives negative x and each later
     * tap flips the sign. The four holder sprites must be hidden once the run has started.
     */
    @Test
    public void theFirstTapStartsTheRunAndEachTapSwingsTheOtherWay() throws Exception {
        assertEquals("StandardLevel | tap to swing", device.screen());
        device.tap(240, 400);
        device.run(0.5);
        assertTrue(VinePlayer.started);
        assertFalse(device.texts().contains("tap to swing"));
        for (int i = 0; i < 4; i++) {
            assertFalse(((SpriteHolder) SpriteLoader.holders.get(i)).getSprite().enabled);
        }
        assertTrue(VinePlayer.player.velocity.x < 0);
        device.tap(240, 400);
        device.run(1);
        assertTrue(VinePlayer.player.velocity.x > 0);
        device.tap(240, 400);
        device.run(1);
        assertTrue(VinePlayer.player.velocity.x < 0);
    }

    /**
     * The score label stays hidden until the run is under way. The first queued group's y must
     * fall within one second, which shows the obstacles move down.
     */
    @Test
    public void obstaclesComeDownAndPassingOneScoresAPoint() throws Exception {
        device.tap(240, 400);
        TextLabel score = (TextLabel) FontResources.labels.get(0);
        assertFalse(score.enabled);
        runUntil(() -> obstacles().queue.size() > 0, 1);
        Group first = (Group) obstacles().queue.obtain();
        double y = first.position.y;
        device.run(1);
        assertTrue(first.position.y < y);
        assertTrue(score.enabled);
        runUntil(() -> VinePlayer.scoreValue == 1, 20);
        assertTrue(played(R.raw.snd_point));
        // The score value changes before the label shows it, so one more frame is run before its
        // text reads 1.
        device.frame();
        assertEquals("1", Device.text(score));
    }

    @Test
    public void theGapNarrowsWithTheDistance() throws Exception {
        device.tap(240, 400);
        runUntil(() -> obstacles().queue.size() > 0, 1);
        // Two branches of 480 and the gap: 51 units at the start, 34 from distance 400.
        assertEquals(960 + 51 * 4.8, ((Group) obstacles().queue.obtain()).width, 1);
        // The first group must be 960 + 51 * 4.8 = 1204.8 wide. After distance is forced to 400,
        // the wait needs more than one queued object and a last spawn wider than 900, then expects
        // 960 + 34 * 4.8 = 1123.2. Both checks allow a tolerance of 1.
        DistanceTracker.distance = 400;
        runUntil(() -> obstacles().queue.size() > 1 && ObstacleSpawner.lastObject.width > 900, 30);
        assertEquals(960 + 34 * 4.8, ObstacleSpawner.lastObject.width, 1);
    }

    @Test
    public void aStageWithoutADeckLoads() {
        // Mode 0, then a spawner of none: total 0, keys and values that read nothing, kind, variant.
        int[] data = {0, 0, 2, 2, 2, 2, 0, 0};
        // decodeAll reads from offset 0 and its result is where decode goes on. The final position
        // must equal data.length, 8, so every value is read and none past the end.
        Stage stage = new Stage(null, new SpawnerEntity());
        assertEquals(data.length, stage.decode(data, stage.decodeAll(data, 0, StateManager.currentState)));
    }

    @Test
    public void aHitEndsTheRunAndShowsTheGameOverScreen() throws Exception {
        device.tap(240, 400);
        // The walls keep the player in.
        Behind.size(0);
        // A point is scored before the hit, so the run ends with a score above 0.
        runUntil(() -> VinePlayer.scoreValue >= 1, 20);
        hitTheNextBranch();
        runUntil(() -> StageManager.current instanceof GameOverScene && !Director.started, 30);
        // The score is read once the game is over. The high score matching it, both prompt
        // counters at 1 and the new-high-score text all show the result was recorded as soon as
        // the run ended.
        int score = VinePlayer.scoreValue;
        assertTrue(played(R.raw.snd_crash));
        assertFalse(VinePlayer.playing);
        assertEquals(score, UserDataStore.getHighScore());
        assertEquals(1, UserDataStore.gamesSinceRatePrompt);
        assertEquals(1, UserDataStore.gamesSinceSharePrompt);
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("game over", Integer.toString(score), "new high score!")));
        assertTrue(AdManager.bottomShowing);
        // The walls kept the player on the screen.
        assertTrue(VinePlayer.player.position.x > 0 && VinePlayer.player.position.x < 480);
        // Sparks are counted as the ChainPart elements in the frame list other than the player's
        // first sprite. rewind resets the cursor, and size() calls of next visit each element
        // once.
        int sparks = 0;
        FrameGate.elements.rewind();
        for (int i = FrameGate.elements.size(); i > 0; i--) {
            Element element = (Element) FrameGate.elements.next();
            if (element instanceof ChainPart && element != VinePlayer.player.sprites.get(0)) {
                sparks++;
            }
        }
        assertTrue(sparks > 0);
    }

    @Test
    public void afterAHitThatIsNoRecordTheScreenSaysHighScore() throws Exception {
        // submitScore plus flushPendingSave store a best of 50 that this run does not reach, so
        // the screen shows that old best under the plain high-score heading.
        Registries.saveData.submitScore(50);
        Registries.saveData.flushPendingSave();
        gameOver();
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("50", "high score")));
    }

    @Test
    public void gameOverLeadsToANewRunTheStatsOrTheMenu() throws Exception {
        // From game over, actor 0 starts a new run and actor 1 opens the stats stage over the menu
        // state. A tap at the centre and back leave it, the menu state's first region starts
        // another run, and back from game over returns to the menu.
        gameOver();
        device.tap(actor(0));
        assertANewRun();
        gameOver();
        device.tap(actor(1));
        device.run(1.5);
        assertEquals(MainScene.class, StateManager.currentState.getClass());
        assertEquals(StatsScene.class, StageManager.current.getClass());
        device.tap(240, 400);
        device.back();
        device.run(1.5);
        device.tap((InteractiveRegion) StateManager.currentState.regions.get(0));
        device.run(1.5);
        gameOver();
        device.back();
        assertTheMenu();
    }

    @Test
    public void againOpensTheRatePromptOrTheSecondPromptWhenTheirTimeHasCome() throws Exception {
        // This game over adds to a counter already at 7, and the tap on actor 0 then opens the
        // rate prompt instead of a new run and resets that counter to 0. The share counter is
        // tested the same way in the second round.
        Registries.saveData.submitScore(5);
        UserDataStore.gamesSinceRatePrompt = 7;
        gameOver();
        device.tap(actor(0));
        device.run(1);
        assertEquals(RatePromptScene.class, StageManager.current.getClass());
        assertEquals(0, UserDataStore.gamesSinceRatePrompt);
        device.tap(actor(0));
        assertANewRun();

        UserDataStore.gamesSinceSharePrompt = 7;
        gameOver();
        device.tap(actor(0));
        device.run(1);
        assertEquals(SharePromptScene.class, StageManager.current.getClass());
        assertEquals(0, UserDataStore.gamesSinceSharePrompt);
    }

    /**
     * Stores a best of 5 and sets the counters so that a prompt is due. When both counters are at
     * 7 the rate prompt is the one that opens, so the share prompt is reached by leaving the rate
     * counter at 0.
     */
    private void openPrompt(Class<?> prompt) throws Exception {
        Registries.saveData.submitScore(5);
        Registries.saveData.flushPendingSave();
        UserDataStore.gamesSinceRatePrompt = prompt == RatePromptScene.class ? 7 : 0;
        UserDataStore.gamesSinceSharePrompt = 7;
        gameOver();
        device.tap(actor(0));
        device.run(1);
        assertEquals(prompt, StageManager.current.getClass());
    }

    @Test
    public void theRatePromptsButtons() throws Exception {
        openPrompt(RatePromptScene.class);
        device.tap(actor(0));
        assertANewRun();
        assertTrue(UserDataStore.ratePromptEnabled);

        openPrompt(RatePromptScene.class);
        device.tap(actor(1));
        // Actor 1 starts an activity on the store link and switches the rate prompt off.
        assertEquals("market://details?id=com.jering.vinealley", shadowOf(device.activity).getNextStartedActivity().getDataString());
        assertFalse(UserDataStore.ratePromptEnabled);
        assertANewRun();

        // Without a store app the web page opens.
        UserDataStore.ratePromptEnabled = true;
        openPrompt(RatePromptScene.class);
        // checkActivities(true) makes Robolectric start only intents that some activity resolves.
        // The store intent therefore fails, and the web intent, resolved here to an activity named
        // browser, is started instead.
        shadowOf(device.activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jering.vinealley"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(device.activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        device.tap(actor(1));
        assertEquals(web.getData(), shadowOf(device.activity).getNextStartedActivity().getData());
        assertANewRun();

        // Actor 1 and actor 2 both switch the flag off, so it is set back to true before each
        // later round.
        UserDataStore.ratePromptEnabled = true;
        openPrompt(RatePromptScene.class);
        device.tap(actor(2));
        assertFalse(UserDataStore.ratePromptEnabled);
        assertANewRun();

        UserDataStore.ratePromptEnabled = true;
        openPrompt(RatePromptScene.class);
        device.back();
        assertTheMenu();
    }

    @Test
    public void theSecondPromptsButtons() throws Exception {
        openPrompt(SharePromptScene.class);
        device.tap(actor(0));
        assertANewRun();
        assertTrue(UserDataStore.sharePromptEnabled);

        openPrompt(SharePromptScene.class);
        device.tap(actor(1));
        // Actor 1 locks input while it acts; the lock must be gone by the time assertANewRun
        // checks one second later.
        assertTrue(TouchDispatcher.inputLocked);
        assertANewRun();

        openPrompt(SharePromptScene.class);
        device.tap(actor(2));
        assertFalse(UserDataStore.sharePromptEnabled);
        assertANewRun();

        UserDataStore.sharePromptEnabled = true;
        openPrompt(SharePromptScene.class);
        device.back();
        assertTheMenu();
    }

    /**
     * Two readings one second apart must match exactly (delta 0) for both player x and distance,
     * while frames are still being run.
     */
    private void assertPausedWithTheRunStill() throws Exception {
        device.run(1);
        assertEquals(PauseScene.class, StageManager.current.getClass());
        assertTrue(Game.paused && AdManager.bottomShowing);
        double x = VinePlayer.player.position.x;
        double distance = DistanceTracker.distance;
        device.run(1);
        assertEquals(x, VinePlayer.player.position.x, 0);
        assertEquals(distance, DistanceTracker.distance, 0);
    }

    /**
     * No stage may be open and the bottom banner must be gone; distance must then grow over half a
     * second of frames.
     */
    private void assertTheRunGoesOn() throws Exception {
        device.run(1);
        assertNull(StageManager.current);
        assertFalse(Game.paused || AdManager.bottomShowing);
        double distance = DistanceTracker.distance;
        device.run(0.5);
        assertTrue(DistanceTracker.distance > distance);
    }

    @Test
    public void pauseStopsTheRunUntilResumed() throws Exception {
        device.tap(240, 400);
        Behind.size(0);
        device.run(0.5);
        // State region 0 is tapped to pause. On the pause stage actor 0 resumes and actor 1 leaves
        // for the menu. The back key pauses and resumes, and the controller's lifecycle pause also
        // pauses the run.
        device.tap((InteractiveRegion) StateManager.currentState.regions.get(0));
        assertPausedWithTheRunStill();
        device.tap(actor(0));
        assertTheRunGoesOn();

        device.back();
        assertPausedWithTheRunStill();
        device.back();
        assertTheRunGoesOn();

        device.controller.pause();
        assertPausedWithTheRunStill();
        device.tap(actor(1));
        assertTheMenu();
        // Leaving for the menu from the pause stage must also clear the paused flag.
        assertFalse(Game.paused);
    }

    @Test
    public void countersAndPromptFlagsAreSavedAndReadBackByANewStart() throws Exception {
        Registries.saveData.submitScore(5);
        gameOver();
        UserDataStore.ratePromptEnabled = false;
        UserDataStore.sharePromptEnabled = false;
        // controller.pause() runs the activity's onPause, and afterwards the statics are
        // overwritten with other values. launch then starts afresh and must read back counters of
        // 1 and both flags false, which can only come from what was saved at the pause.
        device.controller.pause();
        UserDataStore.gamesSinceRatePrompt = 0;
        UserDataStore.gamesSinceSharePrompt = 0;
        UserDataStore.ratePromptEnabled = true;
        UserDataStore.sharePromptEnabled = true;

        device.launch();
        assertEquals(1, UserDataStore.gamesSinceRatePrompt);
        assertEquals(1, UserDataStore.gamesSinceSharePrompt);
        assertFalse(UserDataStore.ratePromptEnabled || UserDataStore.sharePromptEnabled);
        // The saved token can only carry a score of 0 here (D1).
        assertEquals(0, UserDataStore.getHighScore());
    }
}
