/*
 * Builds font layouts and text labels from the level data stream, advancing the shared read
 * position pos through each record. init must run before load, because load and every layout parse
 * use the char map that init reads from the fonts XML resource. update refreshes each label every
 * frame, and reset drops layouts and labels but keeps the char map.
 */
package unnamed;

import android.content.res.XmlResourceParser;

import com.jering.vinealley.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class FontResources extends Subsystem {
	public static FixedList layouts;
	public static ArrayList charMap;
	public static FixedList labels;

	@Override
	public int load(LevelBase dynamicLevel) {
		int layoutCount = data[pos++];
		layouts = new FixedList(layoutCount);

		for (int i = 0; i < layoutCount; i++) {
			FontLayout layout = new FontLayout();
			pos = layout.parseGlyphs(data, pos, charMap);
			layouts.add(layout);
		}

		int labelCount = data[pos++];
		// With no labels, labels stays null, which update checks for.
		if (labelCount > 0) {
			labels = new FixedList(labelCount);

			for (int i = 0; i < labelCount; i++) {
				int layoutIndex = data[pos++];
				int labelCapacity = data[pos++];
				TextLabel label = new TextLabel((FontLayout) layouts.get(layoutIndex), labelCapacity);
				int sourceClassIndex = data[pos++];
				// -1 means no text source; otherwise the index picks a class from the level's
				// scratch list, instantiated through its no-arg constructor.
				if (sourceClassIndex != -1) {
					try {
						label.setSource((TextSource) ((Class) dynamicLevel.scratch.get(sourceClassIndex)).newInstance());
					}
					catch (Exception e) {
						throw new ClassLoadException();
					}
				}

				int charMapSize = charMap.size();
				int textLen = data[pos++];
				char[] text = new char[textLen];

				int j;
				for (j = 0; j < textLen; j++) {
					int charId = data[pos++];

					// An id missing from the map leaves that slot at the char default of zero.
					for (int k = 0; k < charMapSize; k++) {
						if (charId == ((CharIntPair) charMap.get(k)).id) {
							text[j] = ((CharIntPair) charMap.get(k)).symbol;
							break;
						}
					}
				}

				// j is reused to carry the alignment code passed to setText.
				j = data[pos++];
				double x = data[pos++] / 1000.0 * Constants.worldScaleX;
				double y = data[pos++] / 1000.0 * Constants.worldScaleY;
				label.setText(text, textLen, j, x, y);
				labels.add(label);
			}
		}

		return pos;
	}

	@Override
	public void update() {
		if (labels != null) {
			int count = labels.size();

			for (int i = 0; i < count; i++) {
				((TextLabel) labels.get(i)).update();
			}
		}
	}

	@Override
	public void reset() {
		layouts = null;
		labels = null;
	}

	@Override
	public void init() {
		XmlResourceParser parser = AppGlobals.context.getResources().getXml(R.xml.fonts);

		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("characters")) {
					// Each characters tag starts a fresh map, so a later one replaces earlier
					// entries.
					charMap = new ArrayList();
				}

				if (event == XmlPullParser.START_TAG && parser.getName().equals("character")) {
					charMap.add(new CharIntPair(
							parser.getAttributeValue(null, "char").charAt(0), parser.getAttributeIntValue(null, "id", 0)));
				}
			}
		}
		catch (Exception e) {
			throw new ResourceLoadException();
		}
		finally {
			parser.close();
		}
	}
}
