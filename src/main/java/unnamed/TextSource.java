package unnamed;

/**
 * apply runs before each relayout and must leave chars filled and length set to the number of
 * characters to lay out.
 */
public abstract class TextSource {
	public char[] chars;
	public int length;

	public abstract void apply();
}
