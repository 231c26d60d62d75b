package unnamed;

public class TopPercentLabel extends TextSource {
	final StatsScene world;

	public TopPercentLabel(StatsScene world) {
		this.world = world;
		chars = new char[8];
	}
	@Override
	public void apply() {
		int val = UserDataStore.topPercent;
		int digitCount;
		if (val == 0)
			digitCount = 1;
		else {
			int temp = val;
			digitCount = 0;
			while (temp > 0) {
				temp /= 10;
				digitCount++;
			}
		}
		// The text is "top ", the digits and '%' in 8 chars, so at most 3 digits fit. For example,
		// 42 gives "top 42%" with length 7.
		if (digitCount + 5 <= 8) {
			chars[0] = 't';
			chars[1] = 'o';
			chars[2] = 'p';
			chars[3] = ' ';
			for (int i=0;i<digitCount;i++) {
				chars[digitCount + 3 - i] = Utils.digitChar(val % 10);
				val /= 10;
			}
			chars[digitCount + 4] = '%';
			length = digitCount + 5;
		}
	}
}
