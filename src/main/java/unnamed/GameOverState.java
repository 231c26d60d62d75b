package unnamed;

public class GameOverState extends KeyListener {
	final LevelScene world;
	
	public GameOverState(LevelScene world) {
		this.world = world;
	}
	@Override
	public void onMenu() {
		
	}
	/**
	 * The back key makes the same director calls as releasing the reset region.
	 */
	@Override
	public void onBack() {
		Director.setPrimary(10);
		Director.setTertiaryFx(1);
		Director.start(false, false);
	}
}
