/*
 * Key handler for the stats scene: menu is ignored, and back makes the same director switch as
 * StatsBackListener.
 */
package unnamed;

public class StatsPanel extends KeyListener {
	final StatsScene world;
	
	public StatsPanel(StatsScene world) {
		this.world = world;
	}
	@Override
	public void onMenu() {
		
	}
	@Override
	public void onBack() {
		Director.setPrimary(10);
		Director.setPendingClose(1);
		Director.start(false, false);
	}
}
