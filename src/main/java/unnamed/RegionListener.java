package unnamed;

/**
 * InteractiveRegion.press calls onDrag and drag calls onPress.
 */
public interface RegionListener {
	void onPress(double x, double y);

	void onRelease(double x, double y, boolean toggled);

	void onDrag(double x, double y);
}
