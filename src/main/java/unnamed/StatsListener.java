package unnamed;

public class StatsListener implements RegionListener {
	@Override
	public void onDrag(double x, double y) {
	}
	
	@Override
	public void onRelease(double x, double y, boolean inside) {
		// Acts only when inside is true, with effect 1 and secondary 9.
		if(inside) {
			Director.setPendingStage(1);
			Director.setSecondary(9);
			Director.start(false, false);
		}
	}
	
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
