package unnamed;

/**
 * Opens the pause stage on a release inside, and plays sound 1 on every press.
 */
public class PauseListener implements RegionListener {
	@Override
	public void onDrag(double x, double y) {
	}
	
	@Override
	public void onRelease(double x, double y, boolean inside) {
		// Nothing happens unless inside is true.
		if(inside) {
			Director.setPendingStage(0);
			Director.setSecondary(5);
			Director.start(true, false);
		}
	}
	
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
