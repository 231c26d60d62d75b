package unnamed;

/**
 * Told of a touch region's press, drag and release; inside says whether the finger left the region
 * inside it.
 */
public interface RegionListener {
	void onDrag(double x, double y);

	void onRelease(double x, double y, boolean inside);

	void onPress(double x, double y);
}
