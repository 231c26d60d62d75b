/*
 * Shows a buffering, offline or restart picture and message according to
 * TextureRegistry.loadStatus, then acts each frame once loading has stopped. Status 0 sets up the
 * Director with pending state 0 and starts it. Status 2 swaps to the restart prompt, and status 1
 * retries when a network becomes available. Statuses 0 and 2 set loadStatus to -1, so each runs
 * only once.
 */
package unnamed;

public class StatusScreen extends LevelBase {
	private TextLabel messageLabel;
	
	private TextLabel retryLabel;
	
	private TextLabel restartLabel;
	
	private SpriteHolder bufferingPicture;
	
	private SpriteHolder offlinePicture;
	
	private SpriteHolder restartPicture;
	private char[] noConnectionText = new char[]{'n', 'o', ' ', 'i', 'n', 't', 'e', 'r', 'n', 'e', 't', ' ', 'c', 'o', 'n', 'n', 'e', 'c', 't', 'i', 'o', 'n'};
	private char[] bufferingText = new char[]{'c', 'a', 't', 'c', 'h', 'i', 'n', 'g', ' ', 'b', 'u', 't', 't', 'e', 'r', 'f', 'l', 'i', 'e', 's'};
	private char[] restartText = new char[]{'r', 'e', 's', 't', 'a', 'r', 't', ' ', 'a', 'p', 'p', 'l', 'i', 'c', 'a', 't', 'i', 'o', 'n'};
	
	/**
	 * Looks up the raw rgb and alpha resources by a name built from Constants.resourceTag.
	 * Android's getIdentifier returns 0 for a name it cannot find.
	 */
	@Override
	public void configure() {
		stateId = 2;
		downloaded = 0;
		rgbResource = AppGlobals.activity.getResources().getIdentifier("resret_" + Constants.resourceTag + "_rgb", "raw", AppGlobals.activity.getPackageName());
		alphaResource = AppGlobals.activity.getResources().getIdentifier("resret_" + Constants.resourceTag + "_alpha", "raw", AppGlobals.activity.getPackageName());
	}
	
	@Override
	public void createModules() {
		modules = new ObjectList(2);
		modules.add(Game.mainTrack);
		modules.add(Game.loopTrack);
	}
	
	@Override
	public void onEnter() {
		// Cached here, and reset clears them, so onFrame needs onEnter to have run first.
		messageLabel = (TextLabel)FontResources.labels.get(0);
		retryLabel = (TextLabel)FontResources.labels.get(1);
		restartLabel = (TextLabel)FontResources.labels.get(2);
		bufferingPicture = (SpriteHolder)SpriteLoader.holders.get(0);
		offlinePicture = (SpriteHolder)SpriteLoader.holders.get(1);
		restartPicture = (SpriteHolder)SpriteLoader.holders.get(2);
		
		restartLabel.hide();
		retryLabel.hide();
		
		restartPicture.hide();
		bufferingPicture.hide();
		offlinePicture.hide();
		
		// Setting status 2 to -1 here stops onFrame from replaying the restart swap on a screen
		// that already opens with it.
		if(TextureRegistry.loadStatus == 1) {
			offlinePicture.show();
			messageLabel.relayout(noConnectionText, noConnectionText.length);
		} else if(TextureRegistry.loadStatus == 2) {
			restartPicture.show();
			messageLabel.relayout(restartText, restartText.length);
			TextureRegistry.loadStatus = -1;
		} else {
			bufferingPicture.show();
			messageLabel.relayout(bufferingText, bufferingText.length);
		}
	}
	
	@Override
	public void onFrame() {
		// Skips every frame while textures load or after the Director has started, so each status
		// is handled only once loading has settled.
		if(TextureRegistry.loading == false && Director.started == false) {
			if(TextureRegistry.loadStatus == 0) {
				Director.setPrimary(17);
				Director.setPendingState(0);
				Director.setSecondary(4);
				Director.startFor(false, false, 0.0);
				TextureRegistry.loadStatus = -1;
			} else if(TextureRegistry.loadStatus == 2) {
				// The buffering, offline, message and retry sprites run the 1.0-to-0.0 start,
				// while the restart picture and label run the 0.0-to-1.0 one.
				bufferingPicture.getSprite().start(1.0, 0.0, 0.2, true, true);
				offlinePicture.getSprite().start(1.0, 0.0, 0.2, true, true);
				int count = messageLabel.sprites.size();
				for(int i = 0; i < count; i++) {
					((Element)messageLabel.sprites.get(i)).start(1.0, 0.0, 0.2, true, true);
				}
				count = retryLabel.sprites.size();
				for(int i = 0; i < count; i++) {
					((Element)retryLabel.sprites.get(i)).start(1.0, 0.0, 0.2, true, true);
				}
				restartPicture.show();
				restartPicture.getSprite().start(0.0, 1.0, 0.2, true, false);
				restartLabel.show();
				restartLabel.relayout(restartText, restartText.length);
				count = restartLabel.sprites.size();
				for(int i = 0; i < count; i++) {
					((Element)restartLabel.sprites.get(i)).start(0.0, 1.0, 0.2, true, false);
				}
				TextureRegistry.loadStatus = -1;
			} else if(TextureRegistry.loadStatus == 1) {
				// loadStatus stays 1 in this branch, so the network check repeats on later frames
				// while the guard holds. Once the check passes, the buffering picture and retry
				// label take over from the offline picture and message.
				if(HttpHelper.isNetworkAvailable()) {
					TextureRegistry.startBackgroundCheck();
					bufferingPicture.show();
					bufferingPicture.getSprite().start(0.0, 1.0, 0.2, true, false);
					retryLabel.show();
					retryLabel.relayout(bufferingText, bufferingText.length);
					int count = retryLabel.sprites.size();
					for(int i = 0; i < count; i++) {
						((Element)retryLabel.sprites.get(i)).start(0.0, 1.0, 0.2, true, false);
					}
					offlinePicture.getSprite().start(1.0, 0.0, 0.2, true, true);
					count = messageLabel.sprites.size();
					for(int i = 0; i < count; i++) {
						((Element)messageLabel.sprites.get(i)).start(1.0, 0.0, 0.2, true, true);
					}
				}
			}
		}
	}
	
	@Override
	public void onActivityPause() {
	}
	
	@Override
	public void onTick() {
	}
	
	@Override
	public void onMenuShown() {
	}
	
	@Override
	public void reset() {
		super.reset();
		messageLabel = null;
		retryLabel = null;
		restartLabel = null;
		restartPicture = null;
		bufferingPicture = null;
		offlinePicture = null;
	}
	
	@Override
	public void registerEntities() {
		keyListener = new StatusPanel();
	}
}
