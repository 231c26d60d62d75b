/*
 * Invisible rectangular touch region: its bounds are given directly and every hook is empty, so
 * only the listener reacts.
 */
package unnamed;

public class PlainRegion extends InteractiveRegion {
	public PlainRegion(RegionListener listener, double x, double y, double width, double height, boolean exclusive) {
		super(listener, exclusive);
		setBounds(x, y, width, height);
	}

	@Override
	public void onPress() {
	}

	@Override
	public void onRelease(boolean inside) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void onDeactivate() {
	}
}
