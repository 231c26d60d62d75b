package unnamed;

/**
 * Moves a group at a fixed rate times the scroll offset plus an undamped wave, and scores it
 * once it passes limit.
 */
public class WaveEnemy extends Behavior {
	public double period;
	public double frequency;
	public double limit;
	public double phase;
	public double wavePeriod;
	public double waveAmplitude;
	
	private boolean scored;
	private boolean scoreless;
	
	public DampedOscillator path = new DampedOscillator(0.0, 0.0, 0.0, true);
	
	@Override
	public int parse(int[] data, int index) {
		// Period is stored in thousandths, e.g. 2000 gives period 2.0 and frequency 0.5.
		period = data[index++] / 1000.0;
		frequency = 1.0 / period;
		scored = false;
		scoreless = false;
		limit = 36.0 * Constants.scaleX;
		return index;
	}
	
	@Override
	public void reset() {
		period = 0.0;
		frequency = 0.0;
		scored = false;
		path.reset();
		wavePeriod = 0.0;
		scoreless = false;
		phase = 0.0;
	}
	
	public void setDifficulty(double factor) {
		// Example: factor 1 gives wavePeriod 8.0 and waveAmplitude 5 * scaleY, while factor 0 gives
		// wavePeriod 1.3 and waveAmplitude 10 * scaleY.
		wavePeriod = 1.3 + 6.7 * factor;
		phase = Math.random() * wavePeriod;
		path.setPeriod(wavePeriod);
		waveAmplitude = (5.0 + 5.0 * (1.0 - factor)) * Constants.scaleY;
		path.setAmplitude(waveAmplitude);
	}
	
	@Override
	public void update(Group group) {
		phase += Clock.delta;
		double velocity = frequency;
		group.moveBy(
			velocity * DistanceTracker.scrollOffset,
			path.step(phase),
			true
		);
		
		// counts the obstacle once, when it has moved below the limit
		if(VinePlayer.playing && !scoreless && !scored && group.position.y < limit) {
			// The score stops at 99999, but scored is still set so the check runs once.
			if(VinePlayer.scoreValue < 99999) {
				VinePlayer.scoreValue++;
				SoundManager.playSound(7);
			}
			scored = true;
		}
	}
	
	public void setScoreless(boolean value) {
		scoreless = value;
	}
	
	@Override
	public Behavior copy() {
		// Only period, frequency, scored and limit carry over; setDifficulty or the follower setup
		// sets the path fields afterwards.
		WaveEnemy result = (WaveEnemy)SpritePool.poolsByType.get(type).obtain();
		SpritePool.poolsByType.get(type).remove(result.slot);
		result.period = period;
		result.frequency = frequency;
		result.scored = scored;
		result.limit = limit;
		return result;
	}
	
	@Override
	public void start(Group group) {
	}
}
