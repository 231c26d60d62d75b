/*
 * Abstract per-Group logic; recycle() resets it, then returns it to the SpritePool pool for its
 * type and keeps the returned slot.
 */
package unnamed;

public abstract class Behavior {

    public int type;
    public int slot;

    abstract public int parse(int[] data, int offset);

    public abstract void reset();

    public abstract void update(Group b);

    public abstract Behavior copy();

    public abstract void start(Group b);

    public void recycle() {
        reset();
        this.slot = SpritePool.poolsByType.get(type).add(this);
    }
}
