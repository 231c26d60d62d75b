/*
 * Play button: each press plays sound 1, and a release inside sets primary 0, pending state 1 and
 * secondary 1, then starts a transition timed with 0.1f.
 */
package unnamed;

public class PlayListener implements RegionListener {
	@Override
	public void onDrag(double x, double y) {
	}
	
	@Override
	public void onRelease(double x, double y, boolean inside) {
		if(inside) {
			Director.setPrimary(0);
			Director.setPendingState(1);
			Director.setSecondary(1);
			Director.startFor(false, false, 0.1f);
		}
	}
	
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
