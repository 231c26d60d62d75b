/*
 * Holds one font's metrics and glyphs, read from an int stream in thousandths scaled to world
 * units; findGlyph then searches the glyphs linearly by character.
 */
package unnamed;

import java.util.ArrayList;

public class FontLayout {
	public double glyphOverlap;
	public double spaceWidth;
	public double cellSize;
	public double spacing;
	public FixedList glyphs;

	public int parseGlyphs(int[] data, int offset, ArrayList charMap) {
		// Values are thousandths scaled up, so 500 with a scale of 2 gives 1.0.
		glyphOverlap = data[offset++] / 1000.0 * Constants.worldScaleX;
		spaceWidth = data[offset++] / 1000.0 * Constants.worldScaleX;
		cellSize = data[offset++] / 1000.0 * Constants.worldScaleY;
		spacing = data[offset++] / 1000.0 * Constants.worldScaleX;

		int i = 0;
		int symbolIndex = 0;
		char symbol = 0;
		int glyphCount = data[offset++];
		glyphs = new FixedList(glyphCount);

		while (i < glyphCount) {
			// Each glyph takes two ints: a char-map id, then a texture key.
			symbolIndex = data[offset++];
			int size = charMap.size();
			// An id missing from the map keeps the previous symbol.
			for (int j = 0; j < size; j++) {
				symbol = symbolIndex == ((CharIntPair) charMap.get(j)).id ? ((CharIntPair) charMap.get(j)).symbol : symbol;
			}
			FrameData frame = TextureRegistry.findTexture(data[offset++]);
			CharGlyph glyph = new CharGlyph(symbol, frame);
			glyphs.add(glyph);
			i++;
		}

		return offset;
	}

	public CharGlyph findGlyph(char c) {
		int count = glyphs.size();

		for (int i = 0; i < count; i++) {
			if (((CharGlyph) glyphs.get(i)).character == c) {
				return (CharGlyph) glyphs.get(i);
			}
		}

		// A character with no glyph throws instead of returning null.
		throw new NotFoundException();
	}
}
