/*
 * Base for the sources that feed a Stage's queue of Groups. Stage.flush calls begin(), then
 * place() and canRemove() for each queued group, then takeBlock() while hasNext() holds. The
 * static helpers decode position and velocity blocks, where each axis is a mode int followed by
 * zero to two values in thousandths. They return the offset past what they read.
 */
package unnamed;

/**
 * currentDeck and currentStage are set by the Stage constructor.
 */
public abstract class Spawner {

    public static Deck currentDeck;
    public static Stage currentStage;
    public int[] keys;
    public int[] values;

    /**
     * Adds to the group's position through moveBy instead of setting it. x modes: 0 is a fixed
     * value and 1 a random value between two bounds, both centred by subtracting half the width. y
     * modes 0 and 1 work the same way with half the height. Mode 2 gives minus the height, and
     * mode 3 the stage's top constant. Other modes read nothing and add 0.
     */
    public static int applyPosition(int[] instructions, int offset, Group b) {
        int type;
        double multiplierX;
        double multiplierY;

        // Requires currentStage to be set; mode 0 selects the A scales and top, and any other mode
        // the B set.
        if (currentStage.mode == 0) {
            multiplierX = Constants.scaleXA;
            multiplierY = Constants.scaleYA;
            type = Constants.topA;
        } else {
            multiplierX = Constants.scaleXB;
            multiplierY = Constants.scaleYB;
            type = Constants.topB;
        }

        double x;
        switch (instructions[offset++]) {
            case 0:
                // Example: value 500 with scaleXA 800 and width 100 gives 0.5 * 800 - 50 = 350.
                x = multiplierX * (instructions[offset++] / 1000.0) - b.width / 2.0;
                break;
            case 1: {
                double minX = instructions[offset++] / 1000.0;
                // Uniform in [min, max) before scaling, since Math.random() lies in [0, 1).
                x = multiplierX * (((instructions[offset++] / 1000.0) - minX) * Math.random() + minX) - b.width / 2.0;
                break;
            }
            default:
                x = 0;
                break;
        }

        double y;
        switch (instructions[offset++]) {
            case 0:
                y = multiplierY * (instructions[offset++] / 1000.0) - b.height / 2.0;
                break;
            case 1: {
                double minY = instructions[offset++] / 1000.0;
                y = multiplierY * (minY + ((instructions[offset++] / 1000.0) - minY) * Math.random()) - b.height / 2.0;
                break;
            }
            case 2:
                y = -b.height;
                break;
            case 3:
                y = type;
                break;
            default:
                y = 0;
                break;
        }

        b.moveBy(y, x, true);

        return offset;
    }

    /**
     * Same mode layout as applyPosition, but it always scales by the A constants whatever the
     * stage mode, and it sets velocity instead of adding to it. An unknown mode reads nothing and
     * leaves that component as it was.
     */
    public static int applyVelocity(int[] instructions, int offset, Group b) {
        switch (instructions[offset++]) {
            case 0: {
                double dx = instructions[offset++] / 1000.0;
                b.velocity.x = dx * Constants.scaleXA;
                break;
            }
            case 1: {
                double offsetX = instructions[offset++] / 1000.0;
                double maxX = instructions[offset++] / 1000.0;
                b.velocity.x = ((maxX - offsetX) * Math.random() + offsetX) * Constants.scaleXA;
                break;
            }
            default:
                break;
        }

        switch (instructions[offset++]) {
            case 0: {
                double dy = instructions[offset++] / 1000.0;
                b.velocity.y = dy * Constants.scaleYA;
                break;
            }
            case 1: {
                double offsetY = instructions[offset++] / 1000.0;
                double maxY = instructions[offset++] / 1000.0;
                b.velocity.y = ((maxY - offsetY) * Math.random() + offsetY) * Constants.scaleYA;
                break;
            }
            default:
                break;
        }

        return offset;
    }

    /**
     * Counts the ints of one two-axis block: one mode int per axis, plus one value for mode 0 or
     * two for mode 1. Returns a copy starting at offset. Example: 1, 100, 900, 0, 250 gives an x
     * part of 3 and a y part of 2, so all five ints are copied.
     */
    public static int[] extractArgs(int[] instructions, int offset)  {
        int length = 2;
        int position = offset + 1;

        switch (instructions[offset]) {
            case 0:
                length = 3;
                position++;
                break;
            case 1:
                length = 4;
                position += 2;
                break;
            default:
                break;
        }

        int end = position + 1;
        switch (instructions[position]) {
            case 0:
                length++;
                end++;
                break;
            case 1:
                length += 2;
                end += 2;
                break;
            default:
                break;
        }

        int[] typeFlags = new int[length];

        for (int i = 0; i < length; i++) {
            typeFlags[i] = instructions[end - length + i];
        }

        return typeFlags;
    }

    /**
     * Computes the same span as extractArgs, so the two return equal arrays for the same input.
     */
    public static int[] extractSpan(int[] instructions, int offset)  {
        int length = 2;
        int position = offset + 1;

        switch (instructions[offset]) {
            case 0:
                length = 3;
                position++;
                break;
            case 1:
                length = 4;
                position += 2;
                break;
            default:
                break;
        }

        int end = position + 1;
        switch (instructions[position]) {
            case 0:
                length++;
                end++;
                break;
            case 1:
                length += 2;
                end += 2;
                break;
            default:
                break;
        }

        int[] typeFlags = new int[length];

        for (int i = 0; i < length; i++) {
            typeFlags[i] = instructions[end - length + i];
        }

        return typeFlags;
    }

    public abstract int parse(int[] instructions, int offset);

    public abstract int parseWith(int[] instructions, int offset, Deck currentDeck, ObjectPool currentStage);

    public abstract Group takeBlock(Deck layout);

    /**
     * Stage.flush calls this first on each flush.
     */
    public abstract void begin();

    /**
     * A true result makes Stage.flush remove the group from its queue and release it.
     */
    public abstract boolean canRemove(Group b);

    public abstract void place(Group b);

    public abstract boolean hasNext();

    /**
     * Stage sizes its queue and the SpritePool growth by this value.
     */
    public abstract int size();
}
