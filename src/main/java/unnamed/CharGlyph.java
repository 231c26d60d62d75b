/*
 * Pairs a character with a sprite parsed from its frame's identity and fixed values.
 */
package unnamed;

public class CharGlyph {
	public char character;
	public SimplePart sprite;

	public CharGlyph(char c, FrameData frame) {
		character = c;
		sprite = new SimplePart();
		int[] frames = new int[]{frame.identity, 0, 0, 19, 1, -1, -1};
		sprite.parseFrames(frames, 0);
	}
}
