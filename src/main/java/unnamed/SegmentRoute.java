package unnamed;

/**
 * One animation part of a ChainPart: its frames, each an atlas rectangle shown for a number of
 * draws, and the parts that may follow it.
 */
public class SegmentRoute {
    // Follow-up parts: 0 means the chain stops, 1 means part tailValue, more are picked by times.
    public int stepCount;
    public int tailValue;
    // Ascending cumulative chances of parts tailValue, tailValue + 1, ..., ending at 1.
    public double[] times;
    // Per frame: left, top, right, bottom. The rectangles are read at load, while the crops exist.
    private double[] rects;
    // Per frame: the draw count at which it ends.
    private int[] ends;

    /**
     * Layout: frame count, then an image id and a time in draws per frame, then the first
     * follow-up part, the follow-up count and, for more than one, a weight each.
     */
    public int load(int[] data, int pos) {
        int frames = data[pos++];
        rects = new double[frames * 4];
        ends = new int[frames];
        int total = 0;
        for (int frame = 0; frame < frames; frame++) {
            FrameData image = TextureRegistry.findTexture(data[pos++]);
            rects[frame * 4] = image.left;
            rects[frame * 4 + 1] = image.top;
            rects[frame * 4 + 2] = image.right;
            rects[frame * 4 + 3] = image.bottom;
            total += data[pos++];
            ends[frame] = total;
        }
        tailValue = data[pos++];
        stepCount = data[pos++];
        times = new double[stepCount];
        if (stepCount > 1) {
            double sum = 0;
            for (int i = 0; i < stepCount; i++) {
                sum += data[pos + i];
                times[i] = sum;
            }
            for (int i = 0; i < stepCount; i++) {
                times[i] /= sum;
            }
            pos += stepCount;
        }
        return pos;
    }

    public void applySegment(double[] points, int frame) {
        System.arraycopy(rects, frame * 4, points, 0, 4);
    }

    /**
     * Moves to the next frame once step reaches the end of this one. Returns the frame, or -1
     * when the part is over.
     */
    public int advanceSegment(double[] points, int step, int frame) {
        if (step < ends[frame]) {
            return frame;
        }
        frame++;
        if (frame >= ends.length) {
            return -1;
        }
        applySegment(points, frame);
        return frame;
    }

    public int pickRandomSegment(double[] points) {
        int frame = (int) (Math.random() * ends.length);
        applySegment(points, frame);
        return frame;
    }

    public int segmentStartOf(int frame) {
        return frame == 0 ? 0 : ends[frame - 1];
    }
}
