package unnamed;

public class RankTitleLabel extends TextSource {
	final StatsScene world;
	private char[] noobText = {'n','o','o','b'};
	private char[] rookieText = {'r','o','o','k','i','e'};
	private char[] averageText = {'a','v','e','r','a','g','e'};
	private char[] exceptionalText = {'e','x','c','e','p','t','i','o','n','a','l'};
	private char[] masterText = {'m','a','s','t','e','r'};
	private char[] godlikeText = {'g', 'o', 'd', 'l', 'i', 'k', 'e'};

	public RankTitleLabel(StatsScene world) {
		this.world = world;
	}
	@Override
	public void apply() {
		// A lower top percent gives a higher title: 1 or less is godlike, 2-20 master, and so on up to
		// 100 noob. Above 100, chars and length keep their previous values.
		if (UserDataStore.topPercent <= 1) {
			chars = godlikeText;
			length = godlikeText.length;
		} else if (UserDataStore.topPercent <= 20) {
			chars = masterText;
			length = masterText.length;
		} else if (UserDataStore.topPercent <= 40) {
			chars = exceptionalText;
			length = exceptionalText.length;
		} else if (UserDataStore.topPercent <= 60) {
			chars = averageText;
			length = averageText.length;
		} else if (UserDataStore.topPercent <= 80) {
			chars = rookieText;
			length = rookieText.length;
		} else if (UserDataStore.topPercent <= 100) {
			chars = noobText;
			length = noobText.length;
		}
	}
}
