package unnamed;

public class Stage {

    public ObjectPool queue;
    public int mode;

    public Deck layout;
    public Instruction decoder;

    /**
     * Publishes itself in Instruction's statics. applyPosition reads mode from the most recently
     * built Stage.
     */
    public Stage(Deck layout, Instruction decoder) {
        this.layout = layout;
        this.decoder = decoder;

        Instruction.currentLayout = this.layout;
        Instruction.currentStage = this;
    }

    public int decode(int[] data, int offset) {
        return decoder.parseWith(data, offset, layout, queue);
    }

    /**
     * queue stays null until this runs, so it must come before decode and flush.
     */
    public int decodeAll(int[] data, int offset, LevelBase state) {
        mode = data[offset++];

        offset = decoder.parse(data, offset);

        queue = new ObjectPool(decoder.size());

        SpritePool.growPool(decoder.size());
        if (layout != null) SpritePool.growTypedPool(decoder.size(), layout.index, state);

        int elementsMax = 0;
        int physicsMax = 0;

        Class<?> elementClass = (new SimplePart()).getClass();
        Class<?> physicsClass = (new ChainPart()).getClass();

        // Reserves room for the worst case: the largest per-block count of each part class times
        // decoder.size(). Three simple parts with size 4 reserve 12.
        int blockCount = layout == null ? 0 : layout.blocks.size();
        for (int i = 0; i < blockCount; i++) {
            Group b = (Group) layout.blocks.get(i);

            int currentSize = 0;
            int bCurrentSize = 0;

            for (int n = 0, m = b.sprites.size(); n < m; n++) {
                if (b.sprites.get(n).getClass().equals(elementClass)) {
                    currentSize++;
                } else if (b.sprites.get(n).getClass().equals(physicsClass)) {
                    bCurrentSize++;
                }
            }

            elementsMax = (currentSize > elementsMax) ? currentSize : elementsMax;
            physicsMax = (bCurrentSize > physicsMax) ? bCurrentSize : physicsMax;
        }

        if (elementsMax > 0) FrameGate.reserveSimple(decoder.size() * elementsMax);
        if (physicsMax > 0) FrameGate.reserveChain(decoder.size() * physicsMax);

        return offset;
    }

    /**
     * The count is taken before rewind(), and the loop makes exactly that many next() calls.
     */
    public void flush() {
        decoder.begin();
        int l = queue.size();
        queue.rewind();
        for (int i = 0; i < l; i++) {
            Group b = (Group) queue.next();
            if (b.behavior != null) {
                b.runBehavior();
            }

            decoder.place(b);
            if (decoder.canRemove(b)) {
                // Must come before b.release(), because reset sets index to -1.
                queue.remove(b.index);
                b.release();
            }
        }

        while (decoder.hasNext()) {
            Group b = decoder.takeBlock(layout);
            // The stored index is what a later queue.remove uses.
            b.index = queue.add(b);
        }
    }
}
