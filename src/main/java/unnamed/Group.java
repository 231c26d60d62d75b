/*
 * Groups sprites and physics bodies that move as one unit, driven by a Behavior. load() builds a
 * group from an int stream, using a Behavior class chosen by type and Piece templates. copy()
 * fills a group taken from SpritePool from this one, and release() empties a group back into the
 * pool. addSprite keeps the position at the smallest sprite coordinates and derives width and
 * height. checkCollisions tests body pairs against another group and reports hits to a listener.
 */
package unnamed;

public class Group {

    public CollidableList sprites;
    public ObjectList bodies;
    public boolean enabled;
    public boolean collidable;
    /**
     * Lowered by addSprite to the smallest sprite x and y, and shifted by moveBy.
     */
    public Vec2 position;
    public Vec2 velocity;
    public Vec2 anchor;
    public double width;
    public double height;
    /**
     * Extents seen by addSprite; reset() does not clear them, and moveBy does not shift them.
     */
    public double minX;
    public double maxX;
    public double minY;
    public double maxY;
    public int index;

    public Behavior behavior;

    public Group() {
        sprites = new CollidableList(26);
        bodies = new ObjectList(10);

        enabled = true;
        collidable = true;
        position = new Vec2(0.0, 0.0);
        velocity = new Vec2(0.0, 0.0);
        anchor = new Vec2(0.0, 0.0);
    }

    /**
     * Record layout: behavior type, the behavior's own fields, a piece count, then for each piece
     * its type, a flipX and a flipY flag, and on layers 0 and 1 an x and y in thousandths. Two
     * trailing ints close the record. Returns the offset after it.
     */
    public int load(int[] data, int offset, LevelBase level) {
        int biffType = data[offset++];
        try {
            // Any failure to look up, cast or instantiate the class surfaces as DecodeException.
            this.behavior = (Behavior) ((Class) level.behaviorClasses.get(biffType)).newInstance();
        } catch (Exception e) {
            throw new DecodeException();
        }

        behavior.type = biffType;
        // parse must return the offset just past its own fields, since the piece count is read
        // from there.
        offset = behavior.parse(data, offset);

        int num = data[offset++];

        for (int i = 0; i < num; ++i) {
            int pieceType = data[offset++];

            Piece part = Registries.mobElements.findMobElement(pieceType).copy();

            // A flag value of 1 flips; any other value leaves the piece as is.
            if (data[offset++] == 1) {
                part.flipX();
            }

            if (data[offset++] == 1) {
                part.flipY();
            }

            double dx;
            double dy;
            // Example: layer 0 with 500 gives 0.5 * scaleXA. Layers other than 0 and 1 read no
            // offsets and stay put.
            if (part.sprite.layer == 0) {
                dx = (data[offset++] / 1000.0) * Constants.scaleXA;
                dy = (data[offset++] / 1000.0) * Constants.scaleYA;
            } else {
                if (part.sprite.layer != 1) {
                    dx = 0;
                    dy = 0;
                } else {
                    dx = (data[offset++] / 1000.0) * Constants.scaleXB;
                    dy = (data[offset++] / 1000.0) * Constants.scaleYB;
                }
            }

            part.move(dx, dy);

            addSprite(part.sprite);

            if (part.children != null) {
                for (int j = 0; j < part.children.size(); j++)
                    addBody((PhysicsBody) part.children.get(j));
            }
        }

        // Two trailing values are read but not used
        int collidableFlag = data[offset++];
        int colliderMode = data[offset++];

        return offset;
    }

    /**
     * The first argument shifts y and the second shifts x.
     */
    public void moveBy(double dy, double dx, boolean track) {
        // Only position, sprites and bodies move; the min/max fields, width and height stay.
        // Bodies get x first and receive track unchanged.
        position.y += dy;
        position.x += dx;

        int i = 0;
        for (int length = sprites.size(); i < length; i++) {
            ((Element) (sprites.get(i))).y += dy;
            ((Element) (sprites.get(i))).x += dx;
        }

        i = 0;
        for (int length = bodies.size(); i < length; i++) {
            ((PhysicsBody) bodies.get(i)).move(dx, dy, track);
        }
    }

    /**
     * Appends sprites and bodies, so the target should start empty, as reset() leaves it; enabled
     * and the min/max fields keep the target's values.
     */
    public void copyFrom(Group other) {
        this.position.x = other.position.x;
        this.position.y = other.position.y;
        this.velocity.x = other.velocity.x;
        this.velocity.y = other.velocity.y;
        this.anchor.x = other.anchor.x;
        this.anchor.y = other.anchor.y;
        this.width = other.width;
        this.height = other.height;
        this.index = other.index;
        this.collidable = other.collidable;
        this.behavior = other.behavior.copy();

        int i = 0;
        for (int length = other.sprites.size(); i < length; i++)
            sprites.add(((Element) other.sprites.get(i)).copy());

        i = 0;
        for (int length = other.bodies.size(); i < length; i++) {
            bodies.add(((PhysicsBody) other.bodies.get(i)).obtainCopy());

            // With BodyPool.enabled, each copy is put in the Collider grid at the source body's
            // position, passing halfHeight before halfWidth, and keeps the returned cell for
            // clearBodies.
            if (BodyPool.enabled) {
                PhysicsBody body = (PhysicsBody) other.bodies.get(i);
                ((PhysicsBody) bodies.get(i)).gridCell = Collider.insert(body.position.x, body.position.y, body.halfHeight, body.halfWidth);
            }
        }
    }

    /**
     * Tests every body pair, n*m checks. Each hit passes BodyPool.collisionResult[1], the overlap,
     * and [0], the side, as col and row.
     */
    public void checkCollisions(Group collidable, CollisionListener listener) {
        // Nothing is tested unless both groups are collidable. Example: 3 bodies against 2 make 6
        // tests, and each hit calls the listener with this group.
        if (this.collidable && collidable.collidable) {
            int i = 0;
            for (int length2 = collidable.bodies.size(), length1 = bodies.size(); i < length1; i++) {
                for (int j = 0; j < length2; j++) {
                    if (((PhysicsBody) bodies.get(i)).collidesWith((PhysicsBody) collidable.bodies.get(j))) {
                        listener.onCollision(BodyPool.collisionResult[1], BodyPool.collisionResult[0], this);
                    }
                }
            }
        }
    }

    public void addBody(PhysicsBody body) {
        bodies.add(body);
    }

    public void addSprite(Element sprite) {
        // Keep track of min/max coordinates; the position follows the smallest sprite coordinates.
        sprites.add(sprite);
        // Example from a new group at 0,0: a sprite at x 10 with offsetX 20 sets maxX to 30 and
        // width to 30. A later sprite at x -5 lowers position.x and minX to -5, giving width 35.
        if (sprite.x < position.x) {
            position.x = sprite.x;
            minX = sprite.x;
        }

        if (sprite.x + sprite.offsetX > maxX)
            maxX = sprite.x + sprite.offsetX;

        if (sprite.y < position.y) {
            position.y = sprite.y;
            minY = sprite.y;
        }

        if (sprite.y + sprite.offsetY > maxY)
            maxY = sprite.y + sprite.offsetY;

        this.width = maxX - minX;
        this.height = maxY - minY;
    }

    public void runBehavior() {
        behavior.update(this);
    }

    public Group copy() {
        Group b = SpritePool.acquireSprite();

        b.copyFrom(this);

        return b;
    }

    public void release() {
        // Resetting first means pooled groups come back with no behavior, sprites or bodies.
        reset();
        SpritePool.returnToPool(this);
    }

    public void reset() {
        position.x = 0.0;
        position.y = 0.0;
        velocity.x = 0.0;
        velocity.y = 0.0;
        anchor.x = 0.0;
        anchor.y = 0.0;
        width = 0.0;
        height = 0.0;
        collidable = true;
        index = -1;

        // behavior must be set here, since recycle() is called on it; it goes back to its type's
        // pool and the field is cleared.
        behavior.recycle();
        behavior = null;

        clearSprites();
        clearBodies();
    }

    public void clearSprites() {
        int i = 0;
        for (int length = sprites.size(); i < length; i++)
            ((Element) sprites.get(i)).recycle();

        sprites.clear();
    }

    public void refreshSprites() {
        int i = 0;
        for (int length = sprites.size(); i < length; i++)
            ((Element) sprites.get(i)).pickRandomFrame();
    }

    public void updateSprites() {
        int i = 0;
        for (int length = sprites.size(); i < length; i++) {
            FrameGate.add((Element) sprites.get(i));
        }
    }

    public void clearBodies() {
        int i = 0;
        for (int length = bodies.size(); i < length; i++) {
            PhysicsBody body = (PhysicsBody) bodies.get(i);
            // Frees the grid cell only when BodyPool.enabled, matching the insert in copyFrom.
            if (BodyPool.enabled) Collider.remove(body.gridCell);
            body.recycle();
        }

        bodies.clear();
    }

    public void disable() {
        // Bodies are untouched, and checkCollisions looks at collidable, not enabled, so a
        // disabled group can still report hits.
        enabled = false;

        int i = 0;
        for (int length = sprites.size(); i < length; i++)
            ((Element) sprites.get(i)).enabled = false;
    }

    public void enable() {
        enabled = true;

        int i = 0;
        for (int length = sprites.size(); i < length; i++)
            ((Element) sprites.get(i)).enabled = true;
    }
}
