/*
 * Keeps template Groups in insertion order, picks an index among them, and hands out pooled copies
 * of them.
 */
package unnamed;

public class Deck {

    public int index;
    public ObjectList blocks;

    public Deck(int capacity, int index) {
        this.index = index;
        this.blocks = new ObjectList(capacity);
    }

    public int pickIndex(int count, int baseIndex, double[] weights) {
        int result = -1;

        // Weights are summed until the total reaches a random number in [0,1). Weights 0.2 and 0.8
        // with random 0.5 return baseIndex + 1. If the sum never reaches the random number, -1
        // comes back.
        if (weights != null) {
            double random = Math.random();
            double weight = 0;
            for (int i = 0; i < count; i++) {
                weight += weights[i];

                if (weight >= random) {
                    return baseIndex + i;
                }
            }
        } else {
            result = (int) (Math.random() * count) + baseIndex;
        }

        return result;
    }

    public Group copyBlock(int index) {
        return ((Group) blocks.get(index)).copy();
    }

    public void addBlock(Group b) {
        this.blocks.add(b);
    }
}
