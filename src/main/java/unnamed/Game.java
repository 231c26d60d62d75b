package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;

import java.util.Scanner;

/**
 * The game object. One fixed list of modules is built and initialised once at start, loaded for
 * every state from that state's level data, updated every frame and unloaded at each switch.
 */
public class Game {
    public static TouchDispatcher touchDispatcher;
    public static SoundManager soundManager;
    // While set, ChainPart frames, the state's extra modules and the SpritePool stand still.
    public static boolean paused;

    // Extra per-frame modules a state lists in createModules; a null one is skipped.
    public static Module background;
    public static Module tileset;
    public static Module distanceTracker;
    public static Module particleSpawner;
    public static Module ground;
    public static Module mainTrack;
    public static Module introTrack;
    public static Module loopTrack;

    private static SpriteLoader spriteLoader;
    private static FontResources fontResources;
    private static SpritePool spritePool;
    private static StageManager stageManager;
    private static Director director;
    private static StateManager stateManager;
    // Level data order: FontResources comes before StageManager and SpritePool, which use its
    // layouts and labels.
    private static Module[] modules;
    private static long lastFrame;

    /**
     * Builds the modules and runs their init; the states are built here too, by StateManager.
     */
    public static void init() {
        touchDispatcher = new TouchDispatcher();
        soundManager = new SoundManager();
        distanceTracker = new DistanceTracker();
        particleSpawner = new ParticleSpawner();
        spriteLoader = new SpriteLoader();
        fontResources = new FontResources();
        spritePool = new SpritePool();
        stageManager = new StageManager();
        director = new Director();
        stateManager = new StateManager();
        modules = new Module[]{spriteLoader, fontResources, touchDispatcher, spritePool, stageManager, soundManager, director, stateManager};
        paused = false;
        lastFrame = 0;
        for (Module module : modules) {
            module.init();
        }
    }

    public static void pause() {
        paused = true;
    }

    public static void unpause() {
        paused = false;
    }

    /**
     * Unloads every module, resetting every state, and empties the draw list and part pools.
     */
    public static void clear() {
        for (Module module : modules) {
            module.unload();
        }
        if (StateManager.currentState != null) {
            ObjectList extras = StateManager.currentState.modules;
            for (int i = 0; i < extras.size(); i++) {
                if (extras.get(i) != null) {
                    ((Module) extras.get(i)).unload();
                }
            }
        }
        FrameGate.clear();
        ElementRenderer.clear();
    }

    /**
     * Reads the raw resource fileName, whitespace-separated ints with '#' comments, and hands it
     * to each module in turn, then to the level's extra modules.
     */
    public static void loadLevel(String fileName, LevelBase level) {
        Resources resources = AppGlobals.activity.getResources();
        int id = resources.getIdentifier(fileName, "raw", AppGlobals.activity.getPackageName());
        Scanner scanner = new Scanner(resources.openRawResource(id)).useDelimiter("\\A");
        String[] words = scanner.next().replaceAll("#[^\n]*", " ").trim().split("\\s+");
        scanner.close();
        int[] data = new int[words.length];
        for (int i = 0; i < words.length; i++) {
            data[i] = Integer.parseInt(words[i]);
        }

        int cursor = 0;
        for (Module module : modules) {
            cursor = module.run(data, cursor, level);
        }
        for (int i = 0; i < level.modules.size(); i++) {
            if (level.modules.get(i) != null) {
                cursor = ((Module) level.modules.get(i)).run(data, cursor, level);
            }
        }
    }

    /**
     * One frame, on the GL thread: input, the Director's phases and pending switches, the state
     * and stage polls, then the moving parts unless paused, and last the drawing.
     */
    public static void update() {
        long now = SystemClock.uptimeMillis();
        Clock.delta = lastFrame == 0 ? 0 : Math.min(0.1, (now - lastFrame) / 1000.0);
        lastFrame = now;

        if (Collider.stateChanged) {
            Collider.stateChanged = false;
            StateManager.currentState.reloadTextures();
        }

        touchDispatcher.update();
        director.update();
        stateManager.update();
        stageManager.update();
        fontResources.update();
        if (!paused) {
            ObjectList extras = StateManager.currentState.modules;
            for (int i = 0; i < extras.size(); i++) {
                if (extras.get(i) != null) {
                    ((Module) extras.get(i)).update();
                }
            }
            spritePool.update();
        }
        soundManager.update();
        spriteLoader.update();
        StateManager.currentState.onTick();

        FrameGate.draw();
    }
}
