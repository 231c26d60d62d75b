/*
 * On a release inside the region, and only while MainActivity.busy is false, starts a share of the
 * high score, world rank, top percent and tier from UserDataStore, then locks touch input. When
 * ShareHelper gives no intent, it posts ShareHelper.plusRunnable to the UI thread instead. Every
 * press plays sound 1.
 */
package unnamed;

import android.content.Intent;

import com.jering.core.MainActivity;

public class PlusShareListener implements RegionListener {
	final StatsScene world;
	
	public PlusShareListener(StatsScene world) {
		this.world = world;
	}
	@Override
	public void onDrag(double x, double y) {
	}
	@Override
	public void onRelease(double x, double y, boolean inside) {
		if (inside) {
			if (!MainActivity.busy) {
				Intent plusIntent = ShareHelper.plusIntent();
				if (plusIntent != null) {
					ShareHelper.startPlusShare(plusIntent, "My Vine Alley Stats!",
							String.format("High score: %d, World rank: %d (top %d%%), Tier: %s.", UserDataStore.getHighScore(), UserDataStore.worldRank, UserDataStore.topPercent, UserDataStore.tierName),
							"http://www.games.example/VineAlley");
					TouchDispatcher.inputLocked = true;
				} else {
					AppGlobals.activity.runOnUiThread(ShareHelper.plusRunnable);
				}
			}
		}
	}
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
