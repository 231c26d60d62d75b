package unnamed;

/**
 * Holds a sprite.
 */
public class SpriteHolder {

    Element sprite;

    public SpriteHolder(Element sprite) {
        this.sprite = sprite;
    }

    public Element getSprite() {
        return this.sprite;
    }

    /**
     * Only forwards to the sprite's resume(). No bodies are mirrored here.
     */
    public void flipX() {
        this.sprite.resume();
    }

    public void flipY() {
        this.sprite.stop();
    }
}
