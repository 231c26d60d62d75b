/*
 * Module that reads a count, then that many typed sprite records. It builds an Element for each,
 * wraps it in a SpriteHolder and registers it with FrameGate; unload drops the list.
 */
package unnamed;

public class SpriteLoader extends Module {

    public static ObjectList holders;

    @Override
    public int load(LevelBase state) {
        int length = data[offset++];
        holders = new ObjectList(length);

        for (int i = 0; i < length; i++) {
            int type = data[offset++];

            Element sprite = Element.create(type);
            // parseFrames returns the offset just past this sprite's frames.
            offset = sprite.parseFrames(data, offset);

            SpriteHolder holder = new SpriteHolder(sprite);
            holders.add(holder);

            FrameGate.add(sprite);
        }

        return offset;
    }

    @Override
    public void update() {
    }

    @Override
    public void unload() {
        holders = null;
    }

    @Override
    public void init() {
    }
}
