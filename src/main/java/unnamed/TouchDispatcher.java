/*
 * Routes touch events and menu and back keys to the level's touch regions. enqueueEvent and
 * handleKey write under eventLock into a fixed 20-slot queue and a single pending key. update
 * drains both under the same lock, in arrival order. A press or drag claims the first region
 * containing the point, and that region keeps the touch until the finger leaves it or lifts.
 */
package unnamed;

import android.view.KeyEvent;

public class TouchDispatcher extends Subsystem {
	/**
	 * While set, new touch events are dropped and a pending key waits until the lock clears.
	 */
	public static boolean inputLocked;
	private int eventCount;
	private static ObjectList regions;
	public static int activeIndex;
	/**
	 * Set by hitTest when exclude is true and the point hits, and it means the region at
	 * activeIndex owns the current touch.
	 */
	public static boolean regionCaptured;
	private Object eventLock = new Object();
	private SlotList eventQueue = new SlotList(20);
	public static int pendingKey;
	public static KeyListener keyListener;

	public TouchDispatcher() {
		for (int i = 0; i < 20; i++) {
			eventQueue.add(new TouchEvent());
		}
	}

	private void pressRegion(double x, double y) {
		if (!regionCaptured) {
			int n = regions.size();

			// Regions are tried in list order, so an earlier region wins where bounds overlap.
			for (int i = 0; i < n; i++) {
				if (hitTest(x, y, (InteractiveRegion) regions.get(i), true)) {
					((InteractiveRegion) regions.get(i)).press(x, y);
					activeIndex = i;
					return;
				}
			}
		}
	}

	public static void setKeyListener(KeyListener handler) {
		keyListener = handler;
	}

	public static boolean hitTest(double x, double y, InteractiveRegion r, boolean exclude) {
		// Edges count as inside: with x 10 and width 20, points at 10 and 30 both hit.
		boolean result = x >= r.bounds[0] && x <= r.bounds[0] + r.bounds[2] && y >= r.bounds[1] && y <= r.bounds[1] + r.bounds[3];
		// With exclude set, a hit also captures the region, which the press and drag paths rely
		// on.
		if (result && exclude) {
			regionCaptured = true;
		}

		return result;
	}

	private void dragRegion(double x, double y) {
		// A drag with no captured region acts as a press, so sliding onto a region presses it.
		if (!regionCaptured) {
			int n = regions.size();

			for (int i = 0; i < n; i++) {
				if (hitTest(x, y, (InteractiveRegion) regions.get(i), true)) {
					((InteractiveRegion) regions.get(i)).press(x, y);
					activeIndex = i;
					return;
				}
			}
		}
		else if (hitTest(x, y, (InteractiveRegion) regions.get(activeIndex), true)) {
			((InteractiveRegion) regions.get(activeIndex)).drag(x, y);
		}
		else {
			((InteractiveRegion) regions.get(activeIndex)).release(x, y, false);
			// Dragging out of the captured region has just released it as outside, so the capture
			// ends.
			regionCaptured = false;
		}
	}

	private void releaseRegion(double x, double y) {
		if (regionCaptured) {
			// exclude is false here, so the hit test does not recapture the region being released.
			if (hitTest(x, y, (InteractiveRegion) regions.get(activeIndex), false)) {
				((InteractiveRegion) regions.get(activeIndex)).release(x, y, true);
			}
			else {
				((InteractiveRegion) regions.get(activeIndex)).release(x, y, false);
			}

			regionCaptured = false;
		}
	}

	@Override
	public int load(LevelBase level) {
		int regionCount = data[pos++];
		FixedList regionList = new FixedList(regionCount);

		for (int i = 0; i < regionCount; i++) {
			int regionType = data[pos++];
			int flagsInt = data[pos++];
			boolean flag = false;
			if (flagsInt == 1) {
				flag = true;
			}

			// Type 0 reads the idle then the pressed look, each an element id followed by its
			// frames, and then a listener class index.
			if (regionType == 0) {
				Element idleLook = Element.create(data[pos++]);
				pos = idleLook.parseFrames(data, pos);
				Element pressedLook = Element.create(data[pos++]);
				pos = pressedLook.parseFrames(data, pos);
				int listenerIndex = data[pos++];

				DualAreaHandler handler;
				try {
					handler = new DualAreaHandler(
							(RegionListener) ((Class) level.inputListeners.get(listenerIndex)).newInstance(), pressedLook, idleLook, flag);
				}
				catch (Exception e) {
					throw new ClassLoadException();
				}

				regionList.add(handler);
				FrameGate.add(pressedLook);
				FrameGate.add(idleLook);
			}
			else if (regionType == 1) {
				// Type 1 has no looks, only a listener index and a rectangle in thousandths scaled
				// to screen units.
				int listenerIndex = data[pos++];
				double x = data[pos++] / 1000.0f * Constants.screenScaleX;
				double y = data[pos++] / 1000.0f * Constants.screenScaleY;
				double width = data[pos++] / 1000.0f * Constants.screenScaleX;
				double height = data[pos++] / 1000.0f * Constants.screenScaleY;
				PlainRegion plainRegion;
				try {
					plainRegion = new PlainRegion(
							(RegionListener) ((Class) level.inputListeners.get(listenerIndex)).newInstance(), x, y, width, height, flag);
				}
				catch (Exception e) {
					throw new ClassLoadException();
				}

				regionList.add(plainRegion);
			}
			else if (regionType == 2) {
				// Type 2 reads four looks and two class indexes; the first two looks become the
				// left bottom and top, and the last two the right bottom and top.
				Element startHandle = Element.create(data[pos++]);
				pos = startHandle.parseFrames(data, pos);
				Element endHandle = Element.create(data[pos++]);
				pos = endHandle.parseFrames(data, pos);
				Element epHandle = Element.create(data[pos++]);
				pos = epHandle.parseFrames(data, pos);
				Element epHandle2 = Element.create(data[pos++]);
				pos = epHandle2.parseFrames(data, pos);
				int listenerIndex = data[pos++];
				int conditionIndex = data[pos++];

				MultiHandleRegion multiHandle;
				try {
					multiHandle = new MultiHandleRegion(
							(RegionListener) ((Class) level.inputListeners.get(listenerIndex)).newInstance(),
							(EnterCondition) ((Class) level.cache.get(conditionIndex)).newInstance(), endHandle, startHandle, epHandle2, epHandle,
							flag);
				}
				catch (Exception e) {
					throw new ClassLoadException();
				}

				regionList.add(multiHandle);
				FrameGate.add(endHandle);
				FrameGate.add(startHandle);
				FrameGate.add(epHandle2);
				FrameGate.add(epHandle);
			}
		}

		// setRegions calls reset first, which clears any capture or queued events from the
		// previous level.
		setRegions(regionList);
		level.regions = regionList;
		setKeyListener(level.keyListener);
		return pos;
	}

	@Override
	public void update() {
		synchronized (eventLock) {
			for (int i = 0; i < eventCount; i++) {
				TouchEvent touchEvent = (TouchEvent) eventQueue.get(i);
				if (touchEvent.type == 1) {
					releaseRegion(touchEvent.x, touchEvent.y);
				}
				else if (touchEvent.type == 0) {
					pressRegion(touchEvent.x, touchEvent.y);
				}
				else if (touchEvent.type == 2) {
					dragRegion(touchEvent.x, touchEvent.y);
				}
			}

			eventCount = 0;
			// A key waits while input is locked or no key listener is set; once a listener exists,
			// any pending key is cleared, but only menu and back call it.
			if (!inputLocked && pendingKey != -1) {
				if (keyListener != null) {
					if (pendingKey == KeyEvent.KEYCODE_MENU) {
						keyListener.onMenu();
					}
					else if (pendingKey == KeyEvent.KEYCODE_BACK) {
						keyListener.onBack();
					}

					pendingKey = -1;
				}
			}
		}
	}

	public void enqueueEvent(int type, double x, double y) {
		if (!inputLocked) {
			synchronized (eventLock) {
				// Events past twenty in one frame are dropped.
				if (eventCount < 20) {
					((TouchEvent) eventQueue.get(eventCount)).set(type, x, y);
					eventCount++;
				}
			}
		}
	}

	public void setRegions(ObjectList value) {
		reset();
		if (value != null) {
			regions = value;
		}
		else {
			regions = null;
		}
	}

	public boolean handleKey(int keyCode) {
		boolean consumed = false;
		synchronized (eventLock) {
			// Any key code overwrites the pending one, but only menu and back report it as
			// consumed.
			pendingKey = keyCode;
			if (pendingKey == KeyEvent.KEYCODE_MENU || pendingKey == KeyEvent.KEYCODE_BACK) {
				consumed = true;
			}

			return consumed;
		}
	}

	@Override
	public void reset() {
		regions = null;
		regionCaptured = false;
		activeIndex = 0;
		synchronized (eventLock) {
			eventCount = 0;
		}
	}

	@Override
	public void init() {
	}
}
