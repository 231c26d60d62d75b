/*
 * Collision listener that pushes a group sideways by the collision distance and clears its
 * horizontal velocity.
 */
package unnamed;

public class VineBounceTrigger extends CollisionListener {
	final VinePlayer game;
	public VineBounceTrigger(VinePlayer game) {
		this.game = game;
	}
	@Override
	public void onCollision(double distance, double collisionCount, Group group) {
		// && binds before ||, so a count of 2.0 acts even when not playing.
		if (VinePlayer.playing && collisionCount == 1.0 || collisionCount == 2.0) {
			group.moveBy(0, distance, false);
			// Do not negate speed, just clear it.
			group.velocity.x = 0;
		}
	}
}
