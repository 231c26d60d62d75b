/*
 * Base for touch regions: press, release and drag reach the subclass hook and the listener only
 * while active, and deactivate runs onDeactivate before clearing active. Bounds hold x, y, width
 * and height, each rounded to a whole number.
 */
package unnamed;

public abstract class InteractiveRegion {
	public boolean exclusive;
	public boolean active;
	public RegionListener listener;
	public double[] bounds;

	public InteractiveRegion(RegionListener listener, boolean exclusive) {
		this.exclusive = exclusive;
		active = true;
		this.listener = listener;
		bounds = new double[4];
	}

	public abstract void onPress();

	public final void press(double x, double y) {
		if (active) {
			onPress();
			listener.onPress(x, y);
		}
	}

	public final void setBounds(double x, double y, double width, double height) {
		// Adding 0.5 and truncating rounds positive values half up, so 3.5 becomes 4; negative
		// values truncate toward zero instead.
		bounds[0] = (int) (x + 0.5);
		bounds[1] = (int) (y + 0.5);
		bounds[2] = (int) (width + 0.5);
		bounds[3] = (int) (height + 0.5);
	}

	public final void release(double x, double y, boolean inside) {
		if (active) {
			onRelease(inside);
			listener.onRelease(x, y, inside);
		}
	}

	public abstract void onRelease(boolean inside);

	public abstract void show();

	public void drag(double x, double y) {
		if (active) {
			listener.onDrag(x, y);
		}
	}

	public abstract void hide();

	public abstract void onDeactivate();

	public void activate() {
		active = true;
	}

	public void deactivate() {
		onDeactivate();
		active = false;
	}
}
