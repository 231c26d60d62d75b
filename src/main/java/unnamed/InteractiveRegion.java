package unnamed;

/**
 * Base class for touch regions. press and release do nothing once deactivate has cleared active.
 */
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
			// press reports through listener.onDrag, and drag through listener.onPress.
			listener.onDrag(x, y);
		}
	}

	/**
	 * Each value is rounded by adding 0.5 and truncating, so 12.6 becomes 13 and -1.7 becomes -1.
	 */
	public final void setBounds(double x, double y, double width, double height) {
		bounds[0] = (int) (x + 0.5);
		bounds[1] = (int) (y + 0.5);
		bounds[2] = (int) (width + 0.5);
		bounds[3] = (int) (height + 0.5);
	}

	public final void release(double x, double y, boolean toggled) {
		if (active) {
			onRelease(toggled);
			listener.onRelease(x, y, toggled);
		}
	}

	public abstract void onRelease(boolean toggled);

	public abstract void onToggle();

	public void drag(double x, double y) {
		if (active) {
			listener.onPress(x, y);
		}
	}

	public abstract void onReset();

	public abstract void onDeactivate();

	public void activate() {
		active = true;
	}

	public void deactivate() {
		onDeactivate();
		active = false;
	}
}
