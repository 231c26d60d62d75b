package unnamed;

/**
 * The draw list: every element that takes part in a frame, in slot order.
 */
public class FrameGate {
    public static ObjectPool elements = new ObjectPool(256);

    public static void add(Element element) {
        ensureCapacity(1);
        element.frameIndex = elements.add(element);
    }

    /**
     * Takes the element off the draw list if it is on it.
     */
    public static void remove(Element element) {
        if (element.frameIndex >= 0 && element.frameIndex < elements.capacity && elements.get(element.frameIndex) == element) {
            elements.remove(element.frameIndex);
        }
    }

    /**
     * Makes room for extra more elements.
     */
    public static void ensureCapacity(int extra) {
        int free = elements.capacity - elements.size();
        if (free < extra) {
            elements.grow(Math.max(extra - free, elements.capacity));
        }
    }

    // Room for count more simple parts, made ahead in the renderer's pool.
    public static void reserveSimple(int count) {
        ensureCapacity(count);
        for (int i = 0; i < count; i++) {
            ElementRenderer.addElement(new SimplePart());
        }
    }

    public static void reserveChain(int count) {
        ensureCapacity(count);
        for (int i = 0; i < count; i++) {
            ElementRenderer.addElement(new ChainPart());
        }
    }

    /**
     * Drawing needs the current state's textures.
     */
    public static boolean isOpen() {
        return TextureLoader.loaded;
    }

    public static void clear() {
        for (int i = 0; i < elements.capacity; i++) {
            elements.remove(i);
        }
    }

    /**
     * Advances and draws every element, then sends the batched quads to GL.
     */
    public static void draw() {
        int count = elements.size();
        elements.rewind();
        for (int i = 0; i < count; i++) {
            Element element = (Element) elements.next();
            element.advance();
            element.tick();
        }
        ElementRenderer.flush();
        if (BodyPool.enabled) {
            ShaderPrograms.drawOutlines();
        }
    }
}
