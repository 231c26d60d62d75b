/*
 * Share button on the stats scene: releasing inside only locks input, and MainActivity.handOff
 * then starts the Facebook step on the UI thread and unlocks.
 */
package unnamed;

import com.jering.core.MainActivity;

public class FacebookShareListener implements RegionListener {
	final StatsScene world;
	
	public FacebookShareListener(StatsScene world) {
		this.world = world;
	}
	@Override
	public void onDrag(double x, double y) {
	}
	@Override
	public void onRelease(double x, double y, boolean inside) {
		if (inside) {
			// No lock while a share or host action is already running.
			if (!MainActivity.busy)
				TouchDispatcher.inputLocked = true;
		}
	}
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
