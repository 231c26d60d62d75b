package unnamed;

/**
 * A Module whose read cursor is position, whose unload is release and whose init is render.
 */
public abstract class LevelModule extends Module {
    public int position;

    public abstract void release();

    public abstract void render();

    @Override
    public void unload() {
        release();
    }

    @Override
    public void init() {
        render();
    }

    @Override
    public int run(int[] data, int at, LevelBase level) {
        position = at;
        return super.run(data, at, level);
    }
}
