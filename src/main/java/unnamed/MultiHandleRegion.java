/*
 * Touch region with four looks on two sides, each side having a top look shown while held and a
 * bottom look shown when idle. The condition is checked once, at construction, and picks the
 * starting side. The bounds always come from the left bottom look, so both sides share one touch
 * area. Press and release pick looks from which elements are enabled, while show reads the side
 * flags and pressing.
 */
package unnamed;

/**
 * Holds left and right handle pairs. One side is active at a time, and a release inside hands
 * over to the other side.
 */
public class MultiHandleRegion extends InteractiveRegion {
	public Element rightTop;
	public Element leftBottom;
	public Element rightBottom;
	public Element leftTop;
	public boolean rightActive;
	public boolean leftActive;
	public boolean pressing;

	public MultiHandleRegion(RegionListener listener, EnterCondition condition, Element head1, Element tail1, Element head2, Element tail2,
							 boolean exclusive) {
		super(listener, exclusive);
		leftTop = head1;
		leftBottom = tail1;
		rightTop = head2;
		rightBottom = tail2;
		// Satisfied starts the left side and leaves leftBottom as the only look not turned off;
		// otherwise the right side starts and rightBottom is the only one not turned off.
		if (condition.isSatisfied()) {
			leftTop.enabled = false;
			leftActive = true;
			rightBottom.enabled = false;
			rightTop.enabled = false;
			rightActive = false;
		}
		else {
			leftTop.enabled = false;
			leftBottom.enabled = false;
			leftActive = false;
			rightTop.enabled = false;
			rightActive = true;
		}

		pressing = false;
		double x = 0.0;
		double padding = 0.0;
		double y = 0.0;
		// Padding and offset follow the layer as in DualAreaHandler, and other layers leave them
		// at zero.
		if (leftBottom.layer == 0) {
			padding = 2.0 * Constants.worldScaleX;
			x = leftBottom.x - padding + Constants.worldOffsetX;
			y = leftBottom.y - padding;
		}
		else if (leftBottom.layer == 1) {
			padding = 2.0 * Constants.screenScaleX;
			x = leftBottom.x - padding;
			y = leftBottom.y - padding + Constants.screenOffsetY;
		}

		setBounds(x, y, leftBottom.offsetX + 2.0 * padding, leftBottom.offsetY + padding * 2.0);
	}

	@Override
	public void onPress() {
		pressing = true;
		// Whichever bottom look is enabled marks the active side; if neither is enabled, the press
		// changes no looks but still sets pressing.
		if (leftBottom.enabled) {
			leftTop.resume();
			leftBottom.stop();
		}
		else if (rightBottom.enabled) {
			rightTop.resume();
			rightBottom.stop();
		}
	}

	@Override
	public void onRelease(boolean inside) {
		pressing = false;
		// A release inside switches sides: the pressed top handle hides and the other side's
		// bottom handle shows.
		if (inside) {
			if (leftTop.enabled) {
				rightBottom.resume();
				leftTop.stop();
				rightActive = true;
				leftActive = false;
			}
			else if (rightTop.enabled) {
				leftBottom.resume();
				rightTop.stop();
				leftActive = true;
				rightActive = false;
			}
		}
		else if (leftTop.enabled) {
			leftTop.stop();
			leftBottom.resume();
		}
		else if (rightTop.enabled) {
			rightTop.stop();
			rightBottom.resume();
		}
	}

	@Override
	public void show() {
		if (leftActive) {
			if (pressing) {
				leftTop.resume();
			}
			else {
				leftBottom.resume();
			}
		}
		else if (rightActive) {
			if (pressing) {
				rightTop.resume();
			}
			else {
				rightBottom.resume();
			}
		}
	}

	@Override
	public void hide() {
		rightBottom.stop();
		rightTop.stop();
		leftBottom.stop();
		leftTop.stop();
	}

	@Override
	public void onDeactivate() {
	}
}
