package unnamed;

import java.util.ArrayList;

/**
 * Short ChainPart animations started at a point after a delay. The level data holds the
 * templates: a count, then per template an element type (1) and its frame data. A particle goes
 * back to the pools when its animation stops.
 */
public class ParticleSpawner extends Module {
    private static Particle[] templates;
    private static ArrayList live = new ArrayList();

    /**
     * Starts a copy of template kind at (x, y), centred on it along x and y when asked, once delay
     * seconds have passed.
     */
    public static void emit(int kind, double x, double y, boolean centreX, boolean centreY, double delay) {
        Particle particle = templates[kind].copy();
        particle.part.x = centreX ? x - particle.part.offsetX / 2.0 : x;
        particle.part.y = centreY ? y - particle.part.offsetY / 2.0 : y;
        particle.timer = delay;
        particle.active = true;
        live.add(particle);
    }

    @Override
    public int load(LevelBase level) {
        int count = data[offset++];
        templates = new Particle[count];
        for (int i = 0; i < count; i++) {
            ChainPart part = (ChainPart) Element.create(data[offset++]);
            offset = part.parseFrames(data, offset);
            templates[i] = new Particle(part);
        }
        return offset;
    }

    @Override
    public void update() {
        for (int i = live.size() - 1; i >= 0; i--) {
            Particle particle = (Particle) live.get(i);
            if (!particle.started) {
                particle.timer -= Clock.delta;
                if (particle.timer <= 0) {
                    particle.start();
                }
            } else if (particle.isFinished()) {
                live.remove(i);
                particle.reset();
            }
        }
    }

    @Override
    public void unload() {
        live.clear();
        templates = null;
    }

    @Override
    public void init() {
    }
}
