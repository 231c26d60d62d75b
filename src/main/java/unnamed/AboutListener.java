package unnamed;

public class AboutListener implements RegionListener {
	@Override
	public void onDrag(double x, double y) {
	}
	
	@Override
	public void onRelease(double x, double y, boolean inside) {
		// Acts only when inside is true, and switches to secondary 11.
		if(inside) {
			Director.setPendingStage(0);
			Director.setSecondary(11);
			Director.start(false, false);
		}
	}
	
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
