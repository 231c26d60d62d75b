package unnamed;

import standin.Device;

/**
 * What tests begin behind: the texture check can't pass here (D1), and the collision rectangles
 * load without a size (D2).
 */
final class Behind {
    /**
     * Starts the app, lets the check fail, then marks it passed, as a verified download would:
     * the status screen moves on to the main menu, which is idle after its arrival.
     */
    static Device menu(Device device) throws Exception {
        device.start();
        device.run(0.2);
        TextureRegistry.loadStatus = 0;
        TextureRegistry.loading = false;
        device.run(4);
        return device;
    }

    /**
     * From the menu's play button into the game, waiting for its first tap.
     */
    static Device game(Device device) throws Exception {
        menu(device);
        device.tap((InteractiveRegion) StateManager.currentState.regions.get(0));
        device.run(1.5);
        return device;
    }

    /**
     * Gives each body of a group the size of its piece, centred on it; the player's eight bodies
     * all take its one piece.
     */
    static void size(Group group) {
        for (int i = 0; i < group.bodies.size(); i++) {
            Element piece = (Element) group.sprites.get(Math.min(i, group.sprites.size() - 1));
            PhysicsBody body = (PhysicsBody) group.bodies.get(i);
            body.position.set(piece.x + piece.offsetX / 2.0, piece.y + piece.offsetY / 2.0);
            body.width = piece.offsetX;
            body.height = piece.offsetY;
            body.halfWidth = piece.offsetX / 2.0;
            body.halfHeight = piece.offsetY / 2.0;
        }
    }

    /**
     * Sizes the bodies of the player and of a spawner stage's blocks, both those out and the
     * deck's, whose copies come later.
     */
    static void size(int stage) {
        size(VinePlayer.player);
        Stage spawner = (Stage) SpritePool.animations.get(stage);
        for (int i = 0; i < spawner.deck.blocks.size(); i++) {
            size((Group) spawner.deck.blocks.get(i));
        }
        spawner.queue.rewind();
        for (int i = spawner.queue.size(); i > 0; i--) {
            size((Group) spawner.queue.next());
        }
    }
}
