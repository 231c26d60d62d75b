package unnamed;

public class Stage {

    public ObjectPool queue;
    public int mode;

    public Deck deck;
    public Spawner spawner;

    /**
     * Publishes itself in Spawner's statics. applyPosition reads mode from the most recently
     * built Stage.
     */
    public Stage(Deck deck, Spawner spawner) {
        this.deck = deck;
        this.spawner = spawner;

        Spawner.currentDeck = this.deck;
        Spawner.currentStage = this;
    }

    public int decode(int[] data, int offset) {
        return spawner.parseWith(data, offset, deck, queue);
    }

    /**
     * queue stays null until this runs, so it must come before decode and flush.
     */
    public int decodeAll(int[] data, int offset, LevelBase state) {
        mode = data[offset++];

        offset = spawner.parse(data, offset);

        queue = new ObjectPool(spawner.size());

        SpritePool.growPool(spawner.size());
        if (deck != null) SpritePool.growTypedPool(spawner.size(), deck.index, state);

        int elementsMax = 0;
        int physicsMax = 0;

        Class<?> elementClass = (new SimplePart()).getClass();
        Class<?> physicsClass = (new ChainPart()).getClass();

        // Reserves room for the worst case: the largest per-block count of each part class times
        // spawner.size(). Three simple parts with size 4 reserve 12.
        int blockCount = deck == null ? 0 : deck.blocks.size();
        for (int i = 0; i < blockCount; i++) {
            Group b = (Group) deck.blocks.get(i);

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

        if (elementsMax > 0) FrameGate.reserveSimple(spawner.size() * elementsMax);
        if (physicsMax > 0) FrameGate.reserveChain(spawner.size() * physicsMax);

        return offset;
    }

    /**
     * The count is taken before rewind(), and the loop makes exactly that many next() calls.
     */
    public void flush() {
        spawner.begin();
        int l = queue.size();
        queue.rewind();
        for (int i = 0; i < l; i++) {
            Group b = (Group) queue.next();
            if (b.behavior != null) {
                b.runBehavior();
            }

            spawner.place(b);
            if (spawner.canRemove(b)) {
                // Must come before b.release(), because reset sets index to -1.
                queue.remove(b.index);
                b.release();
            }
        }

        while (spawner.hasNext()) {
            Group b = spawner.takeBlock(deck);
            // The stored index is what a later queue.remove uses.
            b.index = queue.add(b);
        }
    }
}
