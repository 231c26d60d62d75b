package unnamed;

public class MoreListener implements RegionListener {
	@Override
	public void onDrag(double x, double y) {
	}
	
	@Override
	public void onRelease(double x, double y, boolean inside) {
		// Acts only when inside is true, with effect 2 and secondary 20.
		if(inside) {
			Director.setPendingStage(2);
			Director.setSecondary(20);
			Director.start(false, false);
		}
	}
	
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
