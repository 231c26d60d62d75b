package unnamed;

public class StatusScreen extends LevelBase {
	private TextLabel primary;
	
	private TextLabel secondary;
	
	private TextLabel tertiary;
	
	private SpriteHolder lead;
	
	private SpriteHolder mid;
	
	private SpriteHolder tail;
	/**
	 * These are passed to relayout together with their own lengths.
	 */
	private char[] noConnectionText = new char[]{'n', 'o', ' ', 'i', 'n', 't', 'e', 'r', 'n', 'e', 't', ' ', 'c', 'o', 'n', 'n', 'e', 'c', 't', 'i', 'o', 'n'};
	private char[] bufferingText = new char[]{'c', 'a', 't', 'c', 'h', 'i', 'n', 'g', ' ', 'b', 'u', 't', 't', 'e', 'r', 'f', 'l', 'i', 'e', 's'};
	private char[] restartText = new char[]{'r', 'e', 's', 't', 'a', 'r', 't', ' ', 'a', 'p', 'p', 'l', 'i', 'c', 'a', 't', 'i', 'o', 'n'};
	
	@Override
	public void configure() {
		stateId = 2;
		downloaded = 0;
		// getIdentifier returns 0 when no raw resource has that name.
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
		primary = (TextLabel)FontResources.labels.get(0);
		secondary = (TextLabel)FontResources.labels.get(1);
		tertiary = (TextLabel)FontResources.labels.get(2);
		lead = (SpriteHolder)SpriteLoader.holders.get(0);
		mid = (SpriteHolder)SpriteLoader.holders.get(1);
		tail = (SpriteHolder)SpriteLoader.holders.get(2);
		
		tertiary.hide();
		secondary.hide();
		
		tail.hide();
		lead.hide();
		mid.hide();
		
		// Status 1 shows the no-connection text, status 2 shows the restart text and clears the
		// status, and anything else shows the buffering text.
		if(TextureRegistry.loadStatus == 1) {
			mid.show();
			primary.relayout(noConnectionText, noConnectionText.length);
		} else if(TextureRegistry.loadStatus == 2) {
			tail.show();
			primary.relayout(restartText, restartText.length);
			TextureRegistry.loadStatus = -1;
		} else {
			lead.show();
			primary.relayout(bufferingText, bufferingText.length);
		}
	}
	
	@Override
	public void onFrame() {
		// Runs only while nothing is loading and the Director has not started.
		if(TextureRegistry.loading == false && Director.started == false) {
			if(TextureRegistry.loadStatus == 0) {
				Director.setPrimary(17);
				Director.setPendingState(0);
				Director.setSecondary(4);
				Director.startFor(false, false, 0.0);
				// Set to -1 so the switch happens only once.
				TextureRegistry.loadStatus = -1;
			} else if(TextureRegistry.loadStatus == 2) {
				// Outgoing items start from 1.0 to 0.0 and incoming ones from 0.0 to 1.0, each
				// over 0.2.
				lead.getSprite().start(1.0, 0.0, 0.2, true, true);
				mid.getSprite().start(1.0, 0.0, 0.2, true, true);
				int count = primary.sprites.size();
				for(int i = 0; i < count; i++) {
					((Element)primary.sprites.get(i)).start(1.0, 0.0, 0.2, true, true);
				}
				count = secondary.sprites.size();
				for(int i = 0; i < count; i++) {
					((Element)secondary.sprites.get(i)).start(1.0, 0.0, 0.2, true, true);
				}
				tail.show();
				tail.getSprite().start(0.0, 1.0, 0.2, true, false);
				tertiary.show();
				tertiary.relayout(restartText, restartText.length);
				count = tertiary.sprites.size();
				for(int i = 0; i < count; i++) {
					((Element)tertiary.sprites.get(i)).start(0.0, 1.0, 0.2, true, false);
				}
				TextureRegistry.loadStatus = -1;
			} else if(TextureRegistry.loadStatus == 1) {
				// Retries only with a network. The status stays at 1, so each resume checks again.
				if(HttpHelper.isNetworkAvailable()) {
					TextureRegistry.startBackgroundCheck();
					lead.show();
					lead.getSprite().start(0.0, 1.0, 0.2, true, false);
					secondary.show();
					secondary.relayout(bufferingText, bufferingText.length);
					int count = secondary.sprites.size();
					for(int i = 0; i < count; i++) {
						((Element)secondary.sprites.get(i)).start(0.0, 1.0, 0.2, true, false);
					}
					mid.getSprite().start(1.0, 0.0, 0.2, true, true);
					count = primary.sprites.size();
					for(int i = 0; i < count; i++) {
						((Element)primary.sprites.get(i)).start(1.0, 0.0, 0.2, true, true);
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
		// The base reset runs before the cached references are cleared.
		super.reset();
		primary = null;
		secondary = null;
		tertiary = null;
		tail = null;
		lead = null;
		mid = null;
	}
	
	@Override
	public void registerEntities() {
		keyListener = new QuitPrompt();
	}
}
