/*
 * One sprite plus optional child physics bodies, moved and flipped together. copy() builds a new
 * Piece from the sprite's next() and copyBody() of each child, keeping name, variant and level.
 */
package unnamed;

public class Piece {
    public Element sprite;
    public CollidableList children;
    public int variant;
    public String name;
    public int level;

    public Piece(String name, int skin, int level) {
        variant = skin;
        this.name = name;
        this.level = level;
    }

    public Piece copy() {
        Piece piece = new Piece(name, variant, level);
        piece.sprite = sprite.next();

        if (children != null) {
            piece.children = new CollidableList(children.size());
            for (int i = 0; i < children.size(); i++) {
                piece.children.add(((PhysicsBody) children.get(i)).copyBody());
            }
        }

        return piece;
    }

    public void move(double x, double y) {
        sprite.x += x;
        sprite.y += y;

        if (children != null) {
            int i = 0;
            for (int j = children.size(); i < j; i++) {
                ((PhysicsBody) children.get(i)).move(x, y, true);
            }

        }
    }

    /**
     * Mirrors each body's x within the sprite's span from x to x + offsetX; the move is 2 *
     * sprite.x + offsetX - 2 * body.x. Example: span 10 to 50 with a body at 15 moves it by 30, to
     * 45.
     */
    public void flipX() {
        sprite.toggleFlipX();

        if (children != null) {
            int i = 0;
            for (int j = children.size(); i < j; i++) {
                PhysicsBody body = (PhysicsBody) children.get(i);

                double localDx = body.position.x;
                double dx = localDx - sprite.x;
                double realDX = (sprite.x + sprite.offsetX) - localDx;

                body.move(realDX - dx, 0, true);
            }
        }
    }

    /**
     * Same mirror on y, within the span from y to y + offsetY.
     */
    public void flipY() {
        sprite.toggleFlipY();

        if (children != null) {
            int i = 0;
            for (int j = children.size(); i < j; i++) {
                PhysicsBody body = (PhysicsBody) children.get(i);

                double localDy = body.position.y;
                double dy = localDy - sprite.y;
                double realDY = (sprite.y + sprite.offsetY) - localDy;

                body.move(0, realDY - dy, true);
            }
        }
    }
}
