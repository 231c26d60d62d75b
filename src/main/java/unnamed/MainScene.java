package unnamed;

public class MainScene extends LevelBase {
	@Override
	public void configure() {
		// Music track 0 with one slot.
		musicTrack = 0;
		slotCount = 1;
	}
	
	@Override
	public void createSprites() {
		sprites = new ObjectList(2);
		sprites.add(Audio.mainTrack);
		sprites.add(Audio.introTrack);
	}
	
	@Override
	public void onPause() {
		// Collects holder 0's sprite and both handles of the four areas (props 0 to 3), nine items
		// in all.
		DualAreaHandler primaryArea = (DualAreaHandler)StateManager.currentState.props.get(0);
		DualAreaHandler secondaryArea = (DualAreaHandler)StateManager.currentState.props.get(1);
		DualAreaHandler tertiaryArea = (DualAreaHandler)StateManager.currentState.props.get(2);
		DualAreaHandler quaternaryArea = (DualAreaHandler)StateManager.currentState.props.get(3);
		SpriteHolder linkedItem = (SpriteHolder)SpriteLoader.holders.get(0);
		extras.add(linkedItem.getSprite());
		extras.add(primaryArea.startHandle);
		extras.add(primaryArea.endHandle);
		extras.add(secondaryArea.startHandle);
		extras.add(secondaryArea.endHandle);
		extras.add(tertiaryArea.startHandle);
		extras.add(tertiaryArea.endHandle);
		extras.add(quaternaryArea.startHandle);
		extras.add(quaternaryArea.endHandle);
		// bounds is sized from extras, so it has to follow every add.
		bounds = new double[extras.size()];
		quaternaryArea.activate();
	}
	
	@Override
	public void onResume() {
	}
	
	@Override
	public void initServices() {
	}
	
	@Override
	public void onTick() {
	}
	
	/**
	 * Toggles the four regions and flips holder 0 on every render. props needs four
	 * InteractiveRegion entries.
	 */
	@Override
	public void onRender() {
		((InteractiveRegion)StateManager.currentState.props.get(0)).onToggle();
		((InteractiveRegion)StateManager.currentState.props.get(1)).onToggle();
		((InteractiveRegion)StateManager.currentState.props.get(2)).onToggle();
		((InteractiveRegion)StateManager.currentState.props.get(3)).onToggle();
		((SpriteHolder)SpriteLoader.holders.get(0)).flipX();
	}
	
	@Override
	public void registerEntities() {
		// Instances are made only to call getClass(). Passing the class literals would register
		// the same classes.
		addInputListener(new PlayListener().getClass());
		addInputListener(new StatsListener().getClass());
		addInputListener(new AboutListener().getClass());
		addInputListener(new MoreListener().getClass());
		addEntityClass(new DualPointMover().getClass());
		addSpawnerClass(new RepeatingSequence().getClass());
		addTriggerClass(new AboutScene().getClass());
		addTriggerClass(new StatsScene().getClass());
		addTriggerClass(new MoreScene().getClass());
		// The back key is handled by ExitDialog.
		screen = new ExitDialog();
	}
}
