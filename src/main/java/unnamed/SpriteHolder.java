/*
 * Wraps one Element so it can be shown by resuming it or hidden by stopping it.
 */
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

    public void show() {
        this.sprite.resume();
    }

    public void hide() {
        this.sprite.stop();
    }
}
