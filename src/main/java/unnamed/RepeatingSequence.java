/*
 * Keeps up to count copies of one picked block alive. done counts live and promised groups:
 * hasNext raises it each time it answers yes, and canRemove lowers it when a group passes timeout,
 * freeing a slot.
 */
package unnamed;

public class RepeatingSequence extends Spawner {
	public int count;
	public double timeout;
	public int startIndex;
	public int step;
	
	public int done;
	
	/**
	 * The data holds count, timeout in thousandths of timeScale, a key span, a value list, then
	 * startIndex and step.
	 */
	@Override
	public int parse(int[] data, int index) {
		int data_inc1 = index + 1;
		count = data[index];
		timeout = data[data_inc1] / 1000.0 * Constants.timeScale;
		keys = extractSpan(data, data_inc1 + 1);
		values = extractArgs(data, data_inc1 + 1 + keys.length);
		startIndex = data[data_inc1 + 1 + keys.length + values.length];
		step = data[data_inc1 + 2 + keys.length + values.length];
		return data_inc1 + 3 + keys.length + values.length;
	}
	
	@Override
	public int parseWith(int[] data, int index, Deck deck, ObjectPool objectPool) {
		int refresh = index;
		while(done < count) {
			done++;
			Group result = deck.copyBlock(deck.pickIndex(startIndex, step, null));
			result.refreshSprites();
			// Every filled-in group reads velocity and then position from the same index. The
			// returned index is the one just past the last position read.
			refresh = applyPosition(data, applyVelocity(data, index, result), result);
			result.behavior.start(result);
			result.updateSprites();
			result.index = objectPool.add(result);
		}
		return refresh;
	}
	
	@Override
	public Group takeBlock(Deck deck) {
		Group result = deck.copyBlock(deck.pickIndex(startIndex, step, null));
		placeRow(result);
		if(result.behavior != null) {
			result.behavior.start(result);
		}
		return result;
	}
	
	@Override
	public void begin() {
	}
	
	@Override
	public boolean canRemove(Group block) {
		if(block.position.y + block.height < timeout) {
			done--;
			return true;
		}
		return false;
	}
	
	@Override
	public void place(Group head) {
	}
	
	@Override
	public boolean hasNext() {
		if(done < count) {
			done++;
			return true;
		}
		return false;
	}
	
	@Override
	public int size() {
		return count;
	}
	
	public void placeRow(Group block) {
		applyPosition(values, 0, block);
		applyVelocity(keys, 0, block);
		block.updateSprites();
	}
}
