/*
 * Behavior that gives a group a random starting velocity within parsed ranges, then each frame
 * moves it by that velocity plus a scroll-based drift. When the group leaves the screen
 * horizontally, it wraps to the opposite edge. Copies come from the shared pool for its type.
 */
package unnamed;

public class PatrolEntity extends Behavior {
	// Ranges for the random starting velocity.
	public double baseY;
	public double rangeY;
	public double baseX;
	public double rangeX;
	public double period;
	public double frequency;

	@Override
	public int parse(int[] data, int index) {
		// Values are stored in thousandths and then scaled, so 500 with scaleY 2 gives 1.0. Five
		// ints are consumed.
		baseY = (data[index++]/1000.0)*Constants.scaleY;
		rangeY = (data[index++]/1000.0)* Constants.scaleY;
		baseX = (data[index++]/1000.0)*Constants.scaleX;
		rangeX = (data[index++]/1000.0)*Constants.scaleX;
		period = data[index++]/1000.0;
		frequency = 1/period;
		return index;
	}
	@Override
	public void reset() {
		baseY = 0;
		rangeY = 0;
		baseX = 0;
		rangeX = 0;
		period = 0;
		frequency = 0;
	}
	@Override
	public void update(Group group) {
		// A group that leaves the screen on one side is moved over to the other side.
		boolean reverseDy = false, reverseDx = false;
		// A right edge at or left of 0 wraps the group to rightBound. An x at or past rightBound
		// wraps it to minus its width, just off the left edge.
		if (group.position.x + group.width <= 0)
			reverseDy = true;
		if (group.position.x >= Constants.rightBound)
			reverseDx = true;
		double pdx = 0;
		if (reverseDy) {
			pdx = Constants.rightBound - group.position.x;
		} else if (reverseDx) {
			pdx = -(group.position.x + group.width);
		}
		group.moveBy(group.velocity.y * Clock.delta + frequency * DistanceTracker.scrollOffset, group.velocity.x * Clock.delta + pdx, true);
	}
	@Override
	public Behavior copy() {
		// Take a free instance out of the pool.
		PatrolEntity behavior = (PatrolEntity)SpritePool.poolsByType.get(type).obtain();
		SpritePool.poolsByType.get(type).remove(behavior.slot);
		behavior.baseY = baseY;
		behavior.rangeY = rangeY;
		behavior.baseX = baseX;
		behavior.rangeX = rangeX;
		behavior.period = period;
		behavior.frequency = frequency;
		return behavior;
	}
	@Override
	public void start(Group group) {
		group.velocity.y = baseY + Math.random()*rangeY;
		group.velocity.x = baseX + Math.random()*rangeX;
	}
}
