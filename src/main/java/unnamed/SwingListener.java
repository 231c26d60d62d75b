package unnamed;

public class SwingListener implements RegionListener {
	@Override
	public void onDrag(double x, double y) {
	}
	@Override
	public void onRelease(double x, double y, boolean inside) {
	}
	@Override
	public void onPress(double x, double y) {
		// Every press flips the swing phase. Only the first press fades out holders 0-3 and label 1,
		// then sets started, which VinePlayer.update waits for.
		VinePlayer.toggleSwingPhase();
		if (!VinePlayer.started) {
			((SpriteHolder)SpriteLoader.holders.get(0)).getSprite().start(1, 0, 0.4f, true, true);
			((SpriteHolder)SpriteLoader.holders.get(1)).getSprite().start(1, 0, 0.4f, true, true);
			((SpriteHolder)SpriteLoader.holders.get(2)).getSprite().start(1, 0, 0.4f, true, true);
			((SpriteHolder)SpriteLoader.holders.get(3)).getSprite().start(1, 0, 0.4f, true, true);
			for (int i=0,size=((TextLabel)FontResources.labels.get(1)).sprites.size();i<size;i++) {
				Element element = (Element)((TextLabel)FontResources.labels.get(1)).sprites.get(i);
				element.start(1, 0, 0.4f, true, true);
			}
			VinePlayer.started = true;
		}
	}
}
