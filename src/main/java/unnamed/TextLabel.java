package unnamed;

public class TextLabel extends Group {
	public FontLayout layout;
	public int capacity;
	private TextSource source;
	public char[] chars;
	public int alignment;
	public double boxWidth;
	public double boxY;

	public TextLabel(FontLayout layout, int capacity) {
		this.capacity = capacity;
		this.layout = layout;
		sprites = new SlotList(capacity);
		chars = new char[capacity];
		FrameGate.ensureCapacity(this.capacity);
	}

	public void update() {
		if (source != null) {
			source.apply();
			relayout(source.chars, source.length);
		}
	}

	public void show() {
		enable();
	}

	public void hide() {
		disable();
	}

	public void offset(double dy, double dx, boolean flag) {
		moveBy(dy, dx, flag);
	}

	public void move(double dy, double dx, boolean flag) {
		moveBy(dy, dx, flag);
	}

	public void setSource(TextSource src) {
		source = src;
	}

	/**
	 * Updates the sprites for the first i characters of text, reusing the sprites of unchanged
	 * characters. Spaces get no sprite and only advance the pen by spaceWidth.
	 */
	public void relayout(char[] text, int i) {
		boolean changed = false;
		int j = sprites.size();
		int k = 0;
		double d = 0.0;

		// Only characters that differ from the previous text get a new sprite.
		for (int l = 0; l < i; l++) {
			// Any position at or past the old sprite count always counts as changed.
			if (chars[l] != text[l] || l >= j) {
				if (text[l] == ' ') {
					d += layout.spaceWidth;
				}
				else {
					Element element = layout.findGlyph(text[l]).sprite.copy();
					element.x = d;
					element.y = boxY;
					FrameGate.add(element);

					try {
						if (k < j) {
							((Element) sprites.get(k)).recycle();
							sprites.set(element, k);
						}
						else {
							sprites.add(element);
						}

						k++;
						d += element.offsetX - layout.glyphOverlap;
					}
					catch (RuntimeException e) {
						// If storing the sprite fails, layout stops at this character.
						break;
					}
				}

				chars[l] = text[l];
				changed = true;
			}
			else if (text[l] != ' ') {
				Element element = (Element) sprites.get(k);
				// After an earlier change, a reused sprite is removed from FrameGate and added
				// again.
				if (changed) {
					FrameGate.elements.remove(element.frameIndex);
					FrameGate.add(element);
				}

				element.x = d;
				k++;
				d += element.offsetX - layout.glyphOverlap;
			}
			else {
				d += layout.spaceWidth;
			}
		}

		// Each glyph advance subtracted glyphOverlap, so one is added back. For example, two glyphs
		// with offsetX 10 and glyphOverlap 1 give 9 + 9 + 1 = 19.
		d += layout.glyphOverlap;
		double d1 = 0.0;
		// Alignment 0 shifts by boxWidth minus half the width, 1 by boxWidth, and 2 by boxWidth
		// minus the width. Any other value adds nothing.
		switch (alignment) {
			case 0:
				d1 = boxWidth - d / 2.0;
				break;
			case 1:
				d1 = boxWidth;
				break;
			case 2:
				d1 = boxWidth - d;
		}

		for (int idx = 0; idx < k; idx++) {
			((Element) sprites.get(idx)).x += d1;
		}

		// Sprites left over from a longer previous text are recycled and removed.
		if (j > k) {
			while (k < j) {
				((Element) sprites.get(k)).recycle();
				sprites.remove(k);
				k++;
			}
		}
	}

	/**
	 * Builds sprites for the first textLen characters, using the same advance and alignment rules
	 * as relayout.
	 */
	public void setText(char[] text, int textLen, int align, double maxWidth, double y) {
		alignment = align;
		boxWidth = maxWidth;
		boxY = y;
		double x = 0.0;

		for (int i = 0; i < textLen; i++) {
			char letter = text[i];
			chars[i] = letter;
			if (letter == ' ') {
				x += layout.spaceWidth;
			}
			else {
				Element sprite = layout.findGlyph(letter).sprite.copy();
				sprite.x = x;
				addSprite(sprite);
				x += sprite.offsetX - layout.glyphOverlap;
			}
		}

		x += layout.glyphOverlap;
		double fx = 0.0;
		switch (alignment) {
			case 0:
				fx = boxWidth - x / 2.0;
				break;
			case 1:
				fx = boxWidth;
				break;
			case 2:
				fx = boxWidth - x;
		}

		moveBy(boxY, fx, true);
		updateSprites();
	}
}
