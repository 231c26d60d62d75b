package unnamed;

/**
 * Touch region that acts only on release; releasing inside it switches the director, while
 * every press plays sound 1.
 */
public class StatsBackListener implements RegionListener {
	final StatsScene world;
	
	public StatsBackListener(StatsScene world) {
		this.world = world;
	}
	@Override
	public void onDrag(double x, double y) {
		
	}
	@Override
	public void onRelease(double x, double y, boolean inside) {
		if (inside) {
			Director.setPrimary(10);
			Director.setPendingClose(1);
			Director.start(false, false);
		}
	}
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
