package unnamed;

/**
 * A Module whose read cursor is pos and whose unload is reset.
 */
public abstract class Subsystem extends Module {
    public int pos;

    public abstract void reset();

    @Override
    public void unload() {
        reset();
    }

    @Override
    public int run(int[] data, int at, LevelBase level) {
        pos = at;
        return super.run(data, at, level);
    }
}
