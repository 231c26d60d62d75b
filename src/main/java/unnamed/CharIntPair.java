/*
 * Holds a mutable pairing of a char symbol with an int id.
 */
package unnamed;

public class CharIntPair
{
	public char symbol;
	public int id;
	
	public CharIntPair(char symbol, int id)
	{
		this.symbol = symbol;
		this.id = id;
	}
}
