package unnamed;

public class StandardLevel extends LevelBase {
	
	@Override
	public void configure() {
		// configure runs after createSprites. slotRows and slotCols stay 0 when passed to
		// loadTextures.
		musicTrack = 1;
		slotCount = 1;
	}
	@Override
	public void createSprites() {
		// The capacity of 5 matches the five sprites added.
		sprites = new ObjectList(5);
		sprites.add(Audio.background);
		sprites.add(Audio.tileset);
		sprites.add(Audio.vine);
		sprites.add(Audio.player);
		sprites.add(Audio.ground);
	}
	@Override
	public void onPause() {
		
	}
	@Override
	public void onResume() {
		
	}
	@Override
	public void initServices() {
		// Opens the pause stage and pauses play, unless a stage is already open.
		if (StageManager.current == null) {
			StageManager.switchStage(0);
			Audio.pause();
		}
	}
	@Override
	public void onTick() {
		
	}
	@Override
	public void onRender() {
		
	}
	@Override
	public void registerEntities() {
		// Instances are created only to obtain their classes.
		addInputListener(new PauseListener().getClass());
		addInputListener(new SwingListener().getClass());
		
		addEntityClass(new PatrolEntity().getClass());
		addEntityClass(new FixedSpeedWave().getClass());
		addEntityClass(new WaveEnemy().getClass());
		addEntityClass(new VinePlayer().getClass());
		
		addSpawnerClass(new PathFollower().getClass());
		addSpawnerClass(new SpawnerEntity().getClass());
		addSpawnerClass(new ObstacleSpawner().getClass());
		
		addTriggerClass(new PauseScene().getClass());
		addTriggerClass(new GameOverScene().getClass());
		addTriggerClass(new RatePromptScene().getClass());
		addTriggerClass(new SharePromptScene().getClass());
		
		// The back key is then handled by GamePanel.
		screen = new GamePanel();
	}
}
