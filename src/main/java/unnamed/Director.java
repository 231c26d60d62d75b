/*
 * Coordinates screen transitions through static state, advanced by update() once per frame.
 * Callers lock input and queue work through the setters: a primary and a secondary phase by index
 * into phases, and a pending state switch, stage open and stage close. They then call start or
 * startFor. After the delay the primary runs to its end. Only then are the pending changes
 * applied, the game unpaused if asked, and the secondary run. The sequence ends and input unlocks
 * once no secondary is left.
 */
package unnamed;

public class Director extends Module {

    /**
     * Filled by init() in order, indices 0 to 20; setPrimary and setSecondary look phases up by
     * these indices.
     */
    public static ObjectList phases;

    public static boolean started;
    private static boolean pauseFirst;
    private static boolean unpauseAfter;

    public static boolean loaded;
    public static boolean secondaryActive;

    /**
     * -1 means nothing is pending; each request is applied once and then set back to -1.
     */
    public static int pendingState;
    public static int pendingStage;
    public static int pendingClose;

    private static Phase primary;
    private static Phase secondary;

    private static double duration;
    private static double time;

    /**
     * All state is static, so building a Director wipes any sequence in progress and leaves phases
     * empty until init() fills it.
     */
    public Director() {
        phases = new ObjectList(21);
        primary = null;
        secondary = null;
        duration = 0;
        time = 0;
        started = false;
        loaded = false;
        secondaryActive = false;

        pendingState = -1;
        pendingStage = -1;
        pendingClose = -1;
    }

    /**
     * The index follows init() order, so 0 selects MenuOutAnimation.
     */
    public static void setPrimary(int index) {
        lockInput();
        primary = (Phase) phases.get(index);
    }

    public static void start(boolean pauseFirst, boolean unpauseAfter) {
        // No delay: the first update() after this goes straight to the pause step and the primary
        // phase.
        startFor(pauseFirst, unpauseAfter, 0);
    }

    /**
     * Phases wait until time reaches duration, counted in Clock.delta. The pause flags fire once.
     */
    public static void startFor(boolean pauseFirst, boolean unpauseAfter, double duration) {
        Director.duration = duration;
        time = 0;
        started = true;

        Director.pauseFirst = pauseFirst;
        Director.unpauseAfter = unpauseAfter;
    }

    public static void setSecondary(int index) {
        lockInput();
        secondary = (Phase) phases.get(index);
    }

    public static void setPendingState(int stateIndex) {
        lockInput();
        pendingState = stateIndex;
    }

    public static void setPendingStage(int stageIndex) {
        lockInput();
        pendingStage = stageIndex;
    }

    public static void setPendingClose(int stageIndex) {
        lockInput();
        pendingClose = stageIndex;
    }

    /**
     * Input stays locked until update() finishes a started sequence with no secondary left.
     */
    public static void lockInput() {
        if (!TouchDispatcher.inputLocked) {
            TouchDispatcher.inputLocked = true;
        }
    }

    /**
     * Runs only after the primary has ended; while a secondary is still set, the sequence stays
     * started and input stays locked. Pending fields are not touched here.
     */
    private void resetIfIdle() {
        if (secondary == null) {
            started = false;
            TouchDispatcher.inputLocked = false;

            primary = null;
            duration = 0;
            time = 0;
        }
    }

    private void pauseIfAsked() {
        if (pauseFirst) {
            Game.pause();
            pauseFirst = false;
        }
    }

    private void unpauseIfAsked() {
        if (unpauseAfter) {
            Game.unpause();
            unpauseAfter = false;
        }
    }

    /**
     * Starts the primary on its first call and checks it on that same frame, so a phase whose
     * start() leaves it inactive is stopped without ever ticking. Returns true while the primary
     * runs, and false at once when there is none.
     */
    private boolean updatePrimary() {
        if (primary != null) {
            if (!loaded) {
                primary.start();
                loaded = true;
            }
        }

        if (loaded) {
            if (!primary.isActive()) {
                primary.stop();
                primary = null;
                loaded = false;
            } else {
                primary.tick();
            }
        }

        return loaded;
    }

    @Override
    public int load(LevelBase state) {
        return offset;
    }

    @Override
    public void update() {
        // Order matters: the delay, then the pause, and only after the primary ends the pending
        // changes, the unpause, and the secondary.
        if (started) {
            // Example: duration 0.5 and delta 0.2 take time to 0.2, 0.4 and 0.6, so the fourth
            // update runs the steps below.
            if (time < duration) {
                time += Clock.delta;
            } else {
                // Runs on every frame after the delay, but the flag is cleared, so the game pauses
                // only once.
                pauseIfAsked();

                // While the primary runs nothing below happens, so queued state and stage changes
                // wait until it ends.
                if (!updatePrimary()) {
                    switchPendingState();
                    closePendingStage();
                    openPendingStage();
                    unpauseIfAsked();
                    updateSecondary();
                    resetIfIdle();
                }
            }
        }
    }

    @Override
    public void unload() {
    }

    @Override
    public void init() {
        phases.add(new MenuOutAnimation());
        phases.add(new GameInAnimation());
        phases.add(new MenuInAnimation());
        phases.add(new GameOutAnimation());
        phases.add(new MenuIntroAnimation());
        phases.add(new PauseInAnimation());
        phases.add(new PauseOutAnimation());
        phases.add(new PausedGameOutAnimation());
        phases.add(new GameOverInAnimation());
        phases.add(new StatsInAnimation());
        phases.add(new StatsOutAnimation());
        phases.add(new AboutInAnimation());
        phases.add(new AboutOutAnimation());
        phases.add(new GameOverOutAnimation());
        phases.add(new RatePromptInAnimation());
        phases.add(new MenuStatsInAnimation());
        phases.add(new FadeInAnimation());
        phases.add(new FadeOutAnimation());
        phases.add(new SharePromptInAnimation());
        phases.add(new MoreOutAnimation());
        phases.add(new MoreInAnimation());
    }

    /**
     * Unlike the primary, a newly started secondary is ticked on the same frame before its
     * activity is checked, and stop() follows its last tick. Returns whether it is still running.
     */
    public boolean updateSecondary() {
        if (!secondaryActive) {
            if (secondary != null) {
                secondary.start();
                secondaryActive = true;
            }
        }

        if (secondaryActive) {
            secondary.tick();
            if (!secondary.isActive()) {
                secondary.stop();
                secondary = null;
                secondaryActive = false;
            }
        }

        return secondaryActive;
    }

    public void switchPendingState() {
        if (pendingState != -1) {
            StateManager.switchState(pendingState);
            pendingState = -1;
        }
    }

    public void openPendingStage() {
        if (pendingStage != -1) {
            StageManager.switchStage(pendingStage);
            pendingStage = -1;
        }
    }

    public void closePendingStage() {
        if (pendingClose != -1) {
            StageManager.releaseStage(pendingClose);
            pendingClose = -1;
        }
    }
}
