package unnamed;

public class CharIntPair
{
	public char symbol;
	public int count;
	
	public CharIntPair(char symbol, int count)
	{
		this.symbol = symbol;
		this.count = count;
	}
}
