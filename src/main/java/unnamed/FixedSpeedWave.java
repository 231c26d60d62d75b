/*
 * Moves a group along moveBy's first coordinate by a rate times DistanceTracker.scrollOffset on
 * every update. The rate is the reciprocal of a period read in thousandths, so 500 gives period
 * 0.5 and rate 2.
 */
package unnamed;

public class FixedSpeedWave extends Behavior {
	public double period;
	public double frequency;
	
	@Override
	public int parse(int[] data, int index) {
		period = data[index++] / 1000.0;
		frequency = 1.0 / period;
		return index;
	}
	
	@Override
	public void reset() {
		period = 0.0;
		frequency = 0.0;
	}
	
	@Override
	public void update(Group group) {
		group.moveBy(frequency * DistanceTracker.scrollOffset, 0.0, true);
	}
	
	@Override
	public Behavior copy() {
		FixedSpeedWave result = (FixedSpeedWave)SpritePool.poolsByType.get(type).obtain();
		SpritePool.poolsByType.get(type).remove(result.slot);
		result.period = period;
		result.frequency = frequency;
		return result;
	}
	
	@Override
	public void start(Group group) {
	}
}
