package unnamed;

/**
 * One part of the game object, Game: init once at start, load for every state from that state's
 * level data, update every frame, unload at each state switch.
 */
public abstract class Module {
    public int[] data;
    public int offset;

    /**
     * Reads this module's part of the level data from offset and returns the offset after it.
     */
    public abstract int load(LevelBase level);

    public abstract void update();

    public abstract void unload();

    public abstract void init();

    public int run(int[] data, int at, LevelBase level) {
        this.data = data;
        offset = at;
        return load(level);
    }
}
