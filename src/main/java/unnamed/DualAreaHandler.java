package unnamed;

public class DualAreaHandler extends InteractiveRegion {
	public Element startHandle;
	public Element endHandle;
	public boolean engaged;

	/**
	 * The loader passes its first parsed element as end. Bounds come from endHandle, and
	 * startHandle starts disabled.
	 */
	public DualAreaHandler(RegionListener listener, Element start, Element end, boolean exclusive) {
		super(listener, exclusive);
		startHandle = start;
		endHandle = end;
		startHandle.enabled = false;
		engaged = false;
		double padding = 0.0;
		double y = 0.0;
		double x = 0.0;
		// Layer 0 uses world scale and the X offset; layer 1 uses screen scale and the Y offset.
		// Any other layer gives bounds at 0,0 with no padding.
		if (endHandle.layer == 0) {
			padding = 2.0 * Constants.worldScaleX;
			x = endHandle.x - padding + Constants.worldOffsetX;
			y = endHandle.y - padding;
		}
		else if (endHandle.layer == 1) {
			padding = 2.0 * Constants.screenScaleX;
			x = endHandle.x - padding;
			y = endHandle.y - padding + Constants.screenOffsetY;
		}

		// Padding grows each side: padding 2 on width 40 gives 44.
		setBounds(x, y, endHandle.offsetX + 2.0 * padding, endHandle.offsetY + padding * 2.0);
	}

	@Override
	public void onPress() {
		startHandle.resume();
		endHandle.stop();
		engaged = true;
	}

	@Override
	public void onRelease(boolean inside) {
		startHandle.stop();
		endHandle.resume();
		engaged = false;
	}

	@Override
	public void show() {
		if (!engaged && active) {
			endHandle.resume();
		}
		else {
			startHandle.resume();
		}
	}

	@Override
	public void hide() {
		endHandle.stop();
		startHandle.stop();
	}

	@Override
	public void onDeactivate() {
		if (!startHandle.enabled) {
			startHandle.resume();
		}

		if (endHandle.enabled) {
			endHandle.stop();
		}
	}
}
