/*
 * Touch region on the stats scene that, on a release inside it while MainActivity is not busy,
 * shares the saved high score, rank, top percent and tier to Twitter; every press plays sound 1.
 */
package unnamed;

import android.content.Intent;

import com.jering.core.MainActivity;

public class TwitterShareListener implements RegionListener {
	final StatsScene world;
	
	public TwitterShareListener(StatsScene world) {
		this.world = world;
	}
	@Override
	public void onDrag(double x, double y) {
	}
	@Override
	public void onRelease(double x, double y, boolean inside) {
		if (inside) {
			if (!MainActivity.busy) {
				Intent twitterIntent = ShareHelper.twitterIntent();
				// With no Twitter intent, the share helper's runnable runs on the UI thread
				// instead.
				if (twitterIntent != null) {
					// "%%" gives a literal '%' after the top percent.
					ShareHelper.startTwitterShare(twitterIntent, "My Vine Alley Stats!",
							String.format("High score: %d, World rank: %d (top %d%%), Tier: %s.", UserDataStore.getHighScore(), UserDataStore.worldRank, UserDataStore.topPercent, UserDataStore.tierName),
							"http://www.games.example/VineAlley");
					// Touch input is locked only when the share starts, not on the fallback path.
					TouchDispatcher.inputLocked = true;
				} else {
					AppGlobals.activity.runOnUiThread(ShareHelper.twitterRunnable);
				}
			}
		}
	}
	@Override
	public void onPress(double x, double y) {
		SoundManager.playSound(1);
	}
}
