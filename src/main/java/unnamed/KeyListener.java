/*
 * Callbacks for the menu and back keys, run from TouchDispatcher.update.
 */
package unnamed;

public abstract class KeyListener {
	public abstract void onMenu();

	public abstract void onBack();
}
