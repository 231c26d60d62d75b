/*
 * Collision listener that ends the vine player's game on any contact while playing is set. Its
 * numeric arguments are ignored.
 */
package unnamed;

public class VineEndTrigger extends CollisionListener {
	final VinePlayer game;

	public VineEndTrigger(VinePlayer game) {
		this.game = game;
	}
	@Override
	public void onCollision(double scoreValue, double normalDir, Group group) {
		if (VinePlayer.playing)
			game.endGame();
	}
}
