/*
 * Touch region with two looks: a pressed look while held and an idle look otherwise. The bounds
 * are the idle look's box, padded by two scaled units on each side. Press, release, show and hide
 * swap which look runs, and pressed records the held state for show.
 */
package unnamed;

public class DualAreaHandler extends InteractiveRegion {
	public Element pressedLook;
	public Element idleLook;
	public boolean pressed;

	/**
	 * Bounds come from idleLook, and pressedLook starts disabled.
	 */
	public DualAreaHandler(RegionListener listener, Element pressedLook, Element idleLook, boolean exclusive) {
		super(listener, exclusive);
		this.pressedLook = pressedLook;
		this.idleLook = idleLook;
		pressedLook.enabled = false;
		pressed = false;
		double padding = 0.0;
		double y = 0.0;
		double x = 0.0;
		// Layer 0 uses world scale and adds the world X offset, and layer 1 uses screen scale and
		// the screen Y offset; any other layer leaves position and padding at zero.
		if (idleLook.layer == 0) {
			padding = 2.0 * Constants.worldScaleX;
			x = idleLook.x - padding + Constants.worldOffsetX;
			y = idleLook.y - padding;
		}
		else if (idleLook.layer == 1) {
			padding = 2.0 * Constants.screenScaleX;
			x = idleLook.x - padding;
			y = idleLook.y - padding + Constants.screenOffsetY;
		}

		setBounds(x, y, idleLook.offsetX + 2.0 * padding, idleLook.offsetY + padding * 2.0);
	}

	@Override
	public void onPress() {
		pressedLook.resume();
		idleLook.stop();
		pressed = true;
	}

	@Override
	public void onRelease(boolean inside) {
		pressedLook.stop();
		idleLook.resume();
		pressed = false;
	}

	@Override
	public void show() {
		// An inactive region shows the pressed look even when it is not held.
		if (!pressed && active) {
			idleLook.resume();
		}
		else {
			pressedLook.resume();
		}
	}

	@Override
	public void hide() {
		idleLook.stop();
		pressedLook.stop();
	}

	@Override
	public void onDeactivate() {
		if (!pressedLook.enabled) {
			pressedLook.resume();
		}

		if (idleLook.enabled) {
			idleLook.stop();
		}
	}
}
