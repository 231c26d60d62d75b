/*
 * Its back key starts the same Director switch as PauseListener; menu does nothing.
 */
package unnamed;

public class GamePanel extends KeyListener {
	@Override
	public void onMenu() {
	}
	@Override
	public void onBack() {
		Director.setPendingStage(0);
		Director.setSecondary(5);
		Director.start(true, false);
	}
}
