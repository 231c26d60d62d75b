/*
 * Lays blocks in a chain along the scroll axis. Each block is spaced from the last by the previous
 * block's yOffset plus the new block's xOffset, and the next block is chosen from the current
 * one's xIndices and yIndices. parseWith fills the chain until it passes bottomLimit, takeBlock
 * adds one block at a time, and last always holds the newest block.
 */
package unnamed;

public class PathFollower extends Spawner {
	public Group last;
	
	public int[] xOffsets;
	public int[] yOffsets;
	public int[] xIndices;
	public int[] yIndices;
	public int index;
	public int prevIndex;
	
	public double scale;
	public double minY;
	
	@Override
	public int parse(int[] data, int index) {
		int data_inc1 = index + 1;
		scale = data[index] / 1000.0 * Constants.scaleX;
		keys = extractSpan(data, data_inc1 + 0);
		values = extractArgs(data, data_inc1 + keys.length);
		
		int count = data[data_inc1 + keys.length + values.length];
		xOffsets = new int[count];
		yOffsets = new int[count];
		xIndices = new int[count];
		yIndices = new int[count];
		
		int data_inc2 = data_inc1 + keys.length + values.length + 1;
		for(int i = 0; i < count; i++) {
			// Adding 0.5 before the int cast rounds non-negative offsets to whole units.
			xOffsets[i] = (int)(data[data_inc2++] / 1000.0 * Constants.scaleX + 0.5);
			yOffsets[i] = (int)(data[data_inc2++] / 1000.0 * Constants.scaleX + 0.5);
		}
		
		for(int i = 0; i < count; i++) {
			xIndices[i] = data[data_inc2++];
			yIndices[i] = data[data_inc2++];
		}
		
		minY = -150.0 * Constants.scaleX;
		return data_inc2;
	}
	
	@Override
	public int parseWith(int[] data, int index, Deck deck, ObjectPool objectPool) {
		this.index = 0;
		// The local last shadows the field until it is stored below. The method reads nothing from
		// data and returns the index it was given.
		Group last = deck.copyBlock(this.index);
		last.moveBy(scale, 0.0, true);
		applyPosition(values, 0, last);
		applyVelocity(keys, 0, last);
		last.updateSprites();
		this.last = last;
		last.index = objectPool.add(last);
		
		while(last.position.y <= Constants.bottomLimit) {
			prevIndex = this.index;
			this.index = deck.pickIndex(xIndices[this.index], yIndices[this.index], null);
			last = deck.copyBlock(this.index);
			placeNext(last);
			last.index = objectPool.add(last);
		}
		return index;
	}
	
	@Override
	public Group takeBlock(Deck deck) {
		prevIndex = index;
		index = deck.pickIndex(xIndices[index], yIndices[index], null);
		Group result = deck.copyBlock(index);
		placeNext(result);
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
		return block.position.y + block.height < minY;
	}
	
	@Override
	public void place(Group head) {
	}
	
	@Override
	public boolean hasNext() {
		return last.position.y <= Constants.bottomLimit;
	}
	
	/**
	 * Estimates the pool size from the shortest possible step, so yOffsets and xOffsets need as
	 * many entries as the deck has blocks. Example: bottomLimit 800, minY -150 and steps 40 + 55
	 * give 950 / 95 + 1 = 11, plus 2 spare, so 13.
	 */
	@Override
	public int size() {
		int count = PathFollower.currentDeck.blocks.size();
		
		double minYOffset = 9999999.0;
		for(int i = 0; i < count; i++) {
			if(yOffsets[i] < minYOffset) { minYOffset = yOffsets[i]; }
		}
		
		double minXOffset = 9999999.0;
		for(int i = 0; i < count; i++) {
			if(xOffsets[i] < minXOffset) { minXOffset = xOffsets[i]; }
		}
		
		return (int)((Constants.bottomLimit - minY) / (minYOffset + minXOffset) + 1.0) + 2;
	}
	
	public void placeNext(Group block) {
		// Example: last at 100, yOffsets[prevIndex] 20 and xOffsets[index] 30 give 150 as the
		// first moveBy coordinate.
		double slotY = last.position.y + yOffsets[prevIndex];
		double slotX = slotY + xOffsets[this.index];
		block.moveBy(slotX, 0.0, true);
		applyPosition(values, 0, block);
		block.updateSprites();
		last = block;
	}
}
