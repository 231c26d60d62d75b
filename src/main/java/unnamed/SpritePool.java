/*
 * Loads a level's sprites, decks and stages from the data stream, keeps pools of free objects, and
 * on each update runs every sprite's behavior and flushes every stage. load first rebuilds the
 * pools empty, one typed pool per behavior class, and reset clears all four static fields.
 * acquireSprite takes a Group from the free pool or falls back to a new one, and returnToPool puts
 * one back.
 */
package unnamed;

import java.util.ArrayList;

public class SpritePool extends Subsystem {
	public static IndexPool spritePool;
	public static ArrayList<IndexPool> poolsByType;
	public static FixedList sprites;
	public static FixedList animations;

	public static void growPool(int extra) {
		int i = spritePool.size();
		// The old pool is replaced, not copied: its contents are dropped and fresh Groups fill the
		// new one.
		spritePool = new IndexPool(spritePool.capacity + extra);

		// The replacement pool is refilled with the old count plus the extra slots.
		for (int j = 0; j < i + extra; j++) {
			returnToPool(new Group());
		}
	}

	public static void growTypedPool(int extra, int typeIndex, LevelBase dynamicLevel) {
		IndexPool pool = poolsByType.get(typeIndex);
		int i = pool.size();
		// Removing and then adding at the same index keeps every other type's pool at its index.
		poolsByType.remove(typeIndex);
		IndexPool newPool = new IndexPool(pool.capacity + extra);
		poolsByType.add(typeIndex, newPool);

		for (int j = 0; j < i + extra; j++) {
			try {
				Behavior behavior = (Behavior) ((Class) dynamicLevel.behaviorClasses.get(typeIndex)).newInstance();
				behavior.type = typeIndex;
				// Each new behavior stores its type index and the slot that the pool returned.
				behavior.slot = poolsByType.get(typeIndex).add(behavior);
			}
			catch (Exception e) {
				throw new ClassLoadException();
			}
		}
	}

	public static void returnToPool(Group sprite) {
		try {
			// Any exception from add is swallowed, and the sprite then stays out of the pool.
			sprite.index = spritePool.add(sprite);
		}
		catch (Exception e) {
		}
	}

	@Override
	public int load(LevelBase dynamicLevel) {
		spritePool = new IndexPool(0);
		int count = dynamicLevel.behaviorClasses.size();
		poolsByType = new ArrayList(count);

		for (int i = 0; i < count; i++) {
			IndexPool spritePool = new IndexPool(0);
			poolsByType.add(spritePool);
		}

		int spriteCount = data[pos++];
		if (spriteCount > 0) {
			sprites = new FixedList(spriteCount);

			for (int i = 0; i < spriteCount; i++) {
				Group sprite = new Group();
				pos = sprite.load(data, pos, dynamicLevel);
				// Each standalone sprite's behavior starts right after loading; deck blocks are
				// loaded but not started here.
				sprite.behavior.start(sprite);
				sprites.add(sprite);
			}
		}

		int deckCount = data[pos++];
		ArrayList deckList = new ArrayList(deckCount);

		for (int i = 0; i < deckCount; i++) {
			int blockCount = data[pos++];
			int blockCapacity = data[pos++];
			Deck deck = new Deck(blockCount, blockCapacity);

			for (int j = 0; j < blockCount; j++) {
				Group sprite = new Group();
				pos = sprite.load(data, pos, dynamicLevel);
				deck.addBlock(sprite);
			}

			deckList.add(deck);
		}

		int stageCount = data[pos++];
		animations = new FixedList(stageCount);
		int deckIndex = 0;
		Deck deck = null;

		for (int i = 0; i < stageCount; i++) {
			deckIndex = data[pos++];
			// A deck index of -1 gives the stage no deck.
			deck = deckIndex != -1 ? (Deck) deckList.get(deckIndex) : null;
			int spawnerIndex = data[pos++];

			Stage stage;
			try {
				stage = new Stage(deck, (Spawner) ((Class) dynamicLevel.spawnerClasses.get(spawnerIndex)).newInstance());
			}
			catch (Exception e) {
				throw new ClassLoadException();
			}

			// decodeAll and then decode each read further fields, so this order must match the
			// stream.
			pos = stage.decodeAll(data, pos, dynamicLevel);
			pos = stage.decode(data, pos);
			animations.add(stage);
		}

		return pos;
	}

	@Override
	public void update() {
		if (sprites != null) {
			int count = sprites.size();

			for (int i = 0; i < count; i++) {
				((Group) sprites.get(i)).runBehavior();
			}
		}

		if (animations != null) {
			int count = animations.size();

			for (int i = 0; i < count; i++) {
				((Stage) animations.get(i)).flush();
			}
		}
	}

	@Override
	public void reset() {
		animations = null;
		spritePool = null;
		poolsByType = null;
		sprites = null;
	}

	@Override
	public void init() {
	}

	public static Group acquireSprite() {
		Group sprite;
		try {
			sprite = (Group) spritePool.obtain();
			spritePool.remove(sprite.index);
		}
		catch (Exception e) {
			sprite = new Group();
		}

		return sprite;
	}
}
