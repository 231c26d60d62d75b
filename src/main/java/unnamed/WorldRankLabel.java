/*
 * Text source that writes UserDataStore.worldRank in decimal into a nine-char buffer, counting the
 * digits first so they can be filled right to left.
 */
package unnamed;

public class WorldRankLabel extends TextSource {
	final StatsScene world;

	public WorldRankLabel(StatsScene world) {
		this.world = world;
		chars = new char[9];
	}
	@Override
	public void apply() {
		int val = UserDataStore.worldRank;
		int digitCount;
		// Zero still takes one digit. A negative rank counts 0 digits and gives empty text, and a
		// ten-digit rank keeps the old text.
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
		// Digits are written right to left, so 305 gives "305" with length 3.
		if (digitCount <= 9) {
			for (int i=0;i<digitCount;i++) {
				chars[digitCount - 1 - i] = Utils.digitChar(val % 10);
				val /= 10;
			}
			length = digitCount;
		}
	}
}
