package unnamed;

public class StandardLevel extends LevelBase {
	
	@Override
	public void configure() {
		// configure runs after createModules. rgbResource and alphaResource stay 0 when passed to
		// loadTextures.
		stateId = 1;
		downloaded = 1;
	}
	@Override
	public void createModules() {
		// The capacity of 5 matches the five modules added.
		modules = new ObjectList(5);
		modules.add(Game.background);
		modules.add(Game.tileset);
		modules.add(Game.distanceTracker);
		modules.add(Game.particleSpawner);
		modules.add(Game.ground);
	}
	@Override
	public void onEnter() {
		
	}
	@Override
	public void onFrame() {
		
	}
	@Override
	public void onActivityPause() {
		// Opens the pause stage and pauses play, unless a stage is already open.
		if (StageManager.current == null) {
			StageManager.switchStage(0);
			Game.pause();
		}
	}
	@Override
	public void onTick() {
		
	}
	@Override
	public void onMenuShown() {
		
	}
	@Override
	public void registerEntities() {
		// Instances are created only to obtain their classes.
		addInputListener(new PauseListener().getClass());
		addInputListener(new SwingListener().getClass());
		
		addBehaviorClass(new PatrolEntity().getClass());
		addBehaviorClass(new FixedSpeedWave().getClass());
		addBehaviorClass(new WaveEnemy().getClass());
		addBehaviorClass(new VinePlayer().getClass());
		
		addSpawnerClass(new PathFollower().getClass());
		addSpawnerClass(new SpawnerEntity().getClass());
		addSpawnerClass(new ObstacleSpawner().getClass());
		
		addStageClass(new PauseScene().getClass());
		addStageClass(new GameOverScene().getClass());
		addStageClass(new RatePromptScene().getClass());
		addStageClass(new SharePromptScene().getClass());
		
		// The back key is then handled by GamePanel.
		keyListener = new GamePanel();
	}
}
