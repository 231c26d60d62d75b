/*
 * Spawner that keeps up to total groups of one kind and variant alive, counting them in spawned.
 * parseWith and hasNext raise the count, and canRemove lowers it when a group leaves the screen
 * vertically.
 */
package unnamed;

public class SpawnerEntity extends Spawner {
	public int total;
	// The number of objects currently spawned.
	public int spawned;
	public int kind;
	public int variant;
	
	@Override
	public int parse(int[] data, int index) {
		// The number of spawned elements.
		total = data[index++];
		keys = extractSpan(data, index);
		index += keys.length;
		values = extractArgs(data, index);
		index += values.length;
		kind = data[index++];
		variant = data[index++];
		return index;
	}
	@Override
	public int parseWith(int[] data, int index, Deck stage, ObjectPool pool) {
		int end = index;
		// If spawned already equals total, no group is made and the start index is returned
		// unchanged.
		while (spawned < total) {
			spawned++;
			Group group = stage.copyBlock(stage.pickIndex(kind, variant, null));
			group.refreshSprites();
			// Every group reads its settings from the same start index.
			end = applyPosition(data, applyVelocity(data, index, group), group);
			group.behavior.start(group);
			group.updateSprites();
			group.index = pool.add(group);
		}
		return end;
	}
	@Override
	public Group takeBlock(Deck stage) {
		Group group = stage.copyBlock(stage.pickIndex(kind, variant, null));
		applyGroups(group);
		if (group.behavior != null)
			group.behavior.start(group);
		return group;
	}
	@Override
	public void begin() {
	}
	@Override
	public boolean canRemove(Group group) {
		boolean outOfBounds;
		// Lowering spawned here lets hasNext allow one more group.
		if (outOfBounds = (group.position.y > Constants.bottomBound || group.position.y + group.height < 0)) {
			spawned--;
		}
		return outOfBounds;
	}
	@Override
	public void place(Group group) {
	}
	@Override
	public boolean hasNext() {
		boolean next;
		// A true result also reserves the slot by counting it.
		if (next = spawned < total) {
			spawned++;
		}
		return next;
	}
	@Override
	public int size() {
		return total;
	}
	/**
	 * Applies the stored values and keys to the group and updates its sprites.
	 */
	public void applyGroups(Group group) {
		applyPosition(values, 0, group);
		applyVelocity(keys, 0, group);
		group.updateSprites();
	}
}
