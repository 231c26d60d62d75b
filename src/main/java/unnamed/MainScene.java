package unnamed;

public class MainScene extends LevelBase {
	@Override
	public void configure() {
		// State 0, drawn from the downloaded textures.
		stateId = 0;
		downloaded = 1;
	}
	
	@Override
	public void createModules() {
		modules = new ObjectList(2);
		modules.add(Game.mainTrack);
		modules.add(Game.introTrack);
	}
	
	@Override
	public void onEnter() {
		// Collects holder 0's sprite and both handles of the four buttons (regions 0 to 3), nine items
		// in all.
		DualAreaHandler playButton = (DualAreaHandler)StateManager.currentState.regions.get(0);
		DualAreaHandler statsButton = (DualAreaHandler)StateManager.currentState.regions.get(1);
		DualAreaHandler aboutButton = (DualAreaHandler)StateManager.currentState.regions.get(2);
		DualAreaHandler moreButton = (DualAreaHandler)StateManager.currentState.regions.get(3);
		SpriteHolder title = (SpriteHolder)SpriteLoader.holders.get(0);
		elements.add(title.getSprite());
		elements.add(playButton.pressedLook);
		elements.add(playButton.idleLook);
		elements.add(statsButton.pressedLook);
		elements.add(statsButton.idleLook);
		elements.add(aboutButton.pressedLook);
		elements.add(aboutButton.idleLook);
		elements.add(moreButton.pressedLook);
		elements.add(moreButton.idleLook);
		// bounds is sized from elements, so it has to follow every add.
		bounds = new double[elements.size()];
		moreButton.activate();
	}
	
	@Override
	public void onFrame() {
	}
	
	@Override
	public void onActivityPause() {
	}
	
	@Override
	public void onTick() {
	}
	
	/**
	 * Shows the four buttons and holder 0, the title, each time a menu stage closes. regions needs
	 * four InteractiveRegion entries.
	 */
	@Override
	public void onMenuShown() {
		((InteractiveRegion)StateManager.currentState.regions.get(0)).show();
		((InteractiveRegion)StateManager.currentState.regions.get(1)).show();
		((InteractiveRegion)StateManager.currentState.regions.get(2)).show();
		((InteractiveRegion)StateManager.currentState.regions.get(3)).show();
		((SpriteHolder)SpriteLoader.holders.get(0)).show();
	}
	
	@Override
	public void registerEntities() {
		// Instances are made only to call getClass(). Passing the class literals would register
		// the same classes.
		addInputListener(new PlayListener().getClass());
		addInputListener(new StatsListener().getClass());
		addInputListener(new AboutListener().getClass());
		addInputListener(new MoreListener().getClass());
		addBehaviorClass(new DualPointMover().getClass());
		addSpawnerClass(new RepeatingSequence().getClass());
		addStageClass(new AboutScene().getClass());
		addStageClass(new StatsScene().getClass());
		addStageClass(new MoreScene().getClass());
		// The back key is handled by MenuPanel.
		keyListener = new MenuPanel();
	}
}
