package unnamed;

/**
 * Starts a transition on release, and plays sound 1 on every drag.
 */
public class PauseListener implements RegionListener {
	@Override
	public void onPress(double x, double y) {
	}
	
	@Override
	public void onRelease(double x, double y, boolean state) {
		// Nothing happens unless state is true.
		if(state) {
			Director.setSecondaryFx(0);
			Director.setSecondary(5);
			Director.start(true, false);
		}
	}
	
	@Override
	public void onDrag(double x, double y) {
		SoundManager.playSound(1);
	}
}
