package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.jering.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppGlobals;
import unnamed.Collider;
import unnamed.Element;
import unnamed.FontResources;
import unnamed.HttpHelper;
import unnamed.InteractiveRegion;
import unnamed.ObjectList;
import unnamed.StageManager;
import unnamed.StateManager;
import unnamed.TextLabel;
import unnamed.TextureLoader;
import unnamed.TextureRegistry;
import unnamed.TouchDispatcher;
import unnamed.UserDataStore;

/**
 * Stand-in for the phone. It starts the server stand-in, launches MainActivity under Robolectric
 * as a fresh process would, calls the renderer by hand at 30 frames a second (there is no GL
 * surface, so GL calls do nothing) and feeds it taps and keys. Run as
 * mvn -B -q test -Dtest=Device [-Dscript=file], it follows a script of "tap X Y" (screen pixels
 * from the top left), "back" and "wait S" lines and prints what the screen holds after each: the
 * state, the open stage and the text of every label shown.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
    public static final long FRAME_MS = 33;

    public GameServer server;
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    /**
     * Starts the server stand-in, points the game at it and launches the app.
     */
    public Device start() throws IOException {
        server = new GameServer(0, new File("stubs/textures"));
        System.setProperty(HttpHelper.SERVER, server.address());
        return launch();
    }

    /**
     * A new start of the app, with the GL surface made.
     */
    public Device launch() {
        freshProcess();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, AppGlobals.screenWidth, AppGlobals.screenHeight);
        return this;
    }

    // The game's static flags as a new process has them.
    private static void freshProcess() {
        TextureRegistry.loadStatus = 0;
        TextureRegistry.loading = false;
        TouchDispatcher.inputLocked = false;
        TouchDispatcher.regionCaptured = false;
        TouchDispatcher.keyListener = null;
        TouchDispatcher.pendingKey = -1;
        MainActivity.busy = false;
        MainActivity.exitBlocked = false;
        MainActivity.linksDisabled = false;
        MainActivity.purchasePaid = false;
        AdManager.topShowing = false;
        AdManager.bottomShowing = false;
        AdManager.removed = false;
        Collider.stateChanged = false;
        TextureLoader.loaded = false;
    }

    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        activity.renderer.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs seconds of frames, first letting a running download or rank fetch finish.
     */
    public void run(double seconds) throws InterruptedException {
        for (int waited = 0; (TextureRegistry.loading || UserDataStore.fetching) && waited < 15000; waited += 5) {
            Thread.sleep(5);
        }
        for (int i = 0; i < seconds * 1000 / FRAME_MS; i++) {
            frame();
        }
    }

    /**
     * Lets a running download or rank fetch end, then stops the server stand-in.
     */
    public void stop() throws InterruptedException {
        run(0);
        if (server != null) {
            server.stop();
        }
    }

    public void tap(double x, double y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /**
     * Taps the middle of a region; regions are in GL coordinates, y up.
     */
    public void tap(InteractiveRegion region) {
        tap(region.bounds[0] + region.bounds[2] / 2, AppGlobals.screenHeight - (region.bounds[1] + region.bounds[3] / 2));
    }

    private void touch(int action, double x, double y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /**
     * The texts of the labels shown: the state's, then the open stage's.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        addShown(FontResources.labels, texts);
        if (StageManager.current != null) {
            addShown(StageManager.current.labels, texts);
        }
        return texts;
    }

    private static void addShown(ObjectList labels, List<String> texts) {
        for (int i = 0; labels != null && i < labels.size(); i++) {
            TextLabel label = (TextLabel) labels.get(i);
            if (label.enabled && label.sprites.size() > 0 && ((Element) label.sprites.get(0)).enabled) {
                texts.add(text(label));
            }
        }
    }

    /**
     * A label keeps its text in chars, with one glyph sprite per letter that is not a space; the
     * text ends at the letter of its last sprite.
     */
    public static String text(TextLabel label) {
        int end = 0;
        for (int glyphs = 0; glyphs < label.sprites.size(); end++) {
            if (label.chars[end] != ' ') {
                glyphs++;
            }
        }
        return new String(label.chars, 0, end);
    }

    public String screen() {
        StringBuilder out = new StringBuilder(StateManager.currentState.getClass().getSimpleName());
        if (StageManager.current != null) {
            out.append(" / ").append(StageManager.current.getClass().getSimpleName());
        }
        for (String text : texts()) {
            out.append(" | ").append(text);
        }
        return out.toString();
    }

    @Test
    public void run() throws Exception {
        start();
        System.out.println(screen());
        for (String line : Files.readAllLines(Path.of(System.getProperty("script", "stubs/start.txt")))) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("tap")) {
                tap(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            } else if (words[0].equals("back")) {
                back();
            } else if (words[0].equals("wait")) {
                run(Double.parseDouble(words[1]));
            } else {
                continue;
            }
            System.out.println("> " + line.trim() + "\n" + screen() + (activity.isFinishing() ? " (finished)" : ""));
        }
        stop();
    }
}
