package unnamed;

/**
 * A Module whose hooks are named register (load), resume (update), resetAll (unload) and load
 * (init).
 */
public abstract class Effect extends Module {
    public int nextId;

    public abstract int register(LevelBase level);

    public abstract void resume();

    public abstract void resetAll();

    public abstract void load();

    @Override
    public int load(LevelBase level) {
        nextId = offset;
        return register(level);
    }

    @Override
    public void update() {
        resume();
    }

    @Override
    public void unload() {
        resetAll();
    }

    @Override
    public void init() {
        load();
    }
}
