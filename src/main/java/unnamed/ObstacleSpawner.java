/*
 * Spawns gap obstacles whose gap narrows as distance grows. Each one is placed past the previous
 * one, with its gap centre stepped up or down from the last. Now and then a scoreless follower
 * block is set beside the gap. parse fills the layout arrays and scaled constants, takeBlock picks
 * and starts a block, and placeObstacle positions it and may set follow so the next takeBlock
 * makes the follower. Most fields are static, so every instance shares lastObject, lastY and
 * index.
 */
package unnamed;

public class ObstacleSpawner extends Spawner {
	public static int[] widths;
	public static int[] heights;
	public double[] offsets;
	public double[] spacings;
	public static int[] delays;
	public static int[] durations;
	public double[] lengths;
	
	public static int index;
	public int previousIndex;
	
	public static double startTime;
	public static double endX;
	
	public static double edgeInset;
	public static double jitter;
	
	public static double minBottomY;
	
	public static Group lastObject;
	
	public boolean follow;
	public boolean first;
	
	public static double lastY;
	public static double spawnOffset;
	public static double minSpace;
	public static double minGapValue;
	public static double maxGap;
	public static double floorOffset;
	public static double gap;
	public static double pad;
	public static double minGap;
	public static double ceilingOffset;
	public static double margin;
	
	/**
	 * The data holds a start position, a span and an arg list, a count, then count offset/spacing
	 * pairs and count delay/duration pairs. The method returns the index just past the last pair.
	 */
	@Override
	public int parse(int[] data, int index) {
		int data_inc1 = index + 1;
		startTime = data[index] / 1000.0 * Constants.scaleX;
		widths = extractSpan(data, data_inc1 + 0);
		heights = extractArgs(data, data_inc1 + widths.length);
		
		int count = data[data_inc1 + widths.length + heights.length];
		offsets = new double[count];
		spacings = new double[count];
		delays = new int[count];
		durations = new int[count];
		lengths = new double[count];
		
		int data_inc2 = data_inc1 + widths.length + heights.length + 1;
		for(int i = 0; i < count; i++) {
			offsets[i] = data[data_inc2++] / 1000.0 * Constants.scaleX;
			spacings[i] = data[data_inc2++] / 1000.0 * Constants.scaleX;
		}
		
		for(int i = 0; i < count; i++) {
			delays[i] = data[data_inc2++];
			durations[i] = data[data_inc2++];
		}
		
		minBottomY = 110.0 * Constants.scaleX;
		
		minGap = 14.222 * Constants.scaleY;
		pad = 42.0 * Constants.scaleY;
		margin = 16.0 * Constants.scaleX;
		ceilingOffset = 6.395 * Constants.scaleY;
		endX = 0.0 * Constants.scaleX;
		jitter = 2.0 * Constants.scaleX;
		spawnOffset = 5.406 * Constants.scaleX;
		
		minGapValue = 34.0 * Constants.scaleY;
		maxGap = 51.0 * Constants.scaleY;
		floorOffset = 16.395 * Constants.scaleY;
		
		ObstacleSpawner.index = 0;
		lastY = Constants.midY;
		
		edgeInset = 10.0 * Constants.scaleY;
		minSpace = 16.372 * Constants.scaleY;
		first = true;
		
		return data_inc2;
	}
	
	@Override
	public int parseWith(int[] data, int index, Deck deck, ObjectPool objectPool) {
		return index;
	}
	
	@Override
	public Group takeBlock(Deck deck) {
		Group result;
		
		if(follow) {
			// Picks block 1 or 2 and copies the previous obstacle's phase, wave period and
			// amplitude, so the follower moves in step with it without scoring.
			result = deck.copyBlock((int)(Math.random() * 2.0) + 1);
			result.behavior.start(result);
			WaveEnemy waveA = (WaveEnemy)result.behavior;
			waveA.setScoreless(true);
			WaveEnemy waveB = (WaveEnemy)lastObject.behavior;
			waveA.phase = waveB.phase;
			waveA.path.setPeriod(waveB.wavePeriod);
			waveA.path.setAmplitude(waveB.waveAmplitude);
		} else {
			previousIndex = index;
			index = deck.pickIndex(delays[index], durations[index], null);
			result = deck.copyBlock(index);
			
			// Example: distance 200 with high score 100 gives 1 - 200/500 = 0.6. The factor is
			// clamped at 0 before it reaches setDifficulty.
			double factor = 1.0 - DistanceTracker.distance / (400.0 + UserDataStore.getHighScore());
			if(factor < 0.0) { factor = 0.0; }
			result.behavior.start(result);
			((WaveEnemy)result.behavior).setDifficulty(factor);
		}
		
		placeObstacle(result);
		
		if(first) {
			first = false;
		}
		
		return result;
	}
	
	@Override
	public void begin() {
	}
	
	@Override
	public boolean canRemove(Group block) {
		return block.position.y + block.height < endX;
	}
	
	@Override
	public void place(Group head) {
	}
	
	@Override
	public boolean hasNext() {
		// A block is wanted at the start, once the last obstacle's y is at minBottomY or less, or
		// while a follower is pending.
		return VinePlayer.started && (first || lastObject.position.y <= minBottomY || follow);
	}
	
	@Override
	public int size() {
		return 60;
	}
	
	public void placeObstacle(Group block) {
		if(follow) {
			double slotY = lastObject.position.y;
			double slotX = slotY + spawnOffset;
			double slotYReal;
			
			if(lastY < Constants.midY) {
				double centerY = lastY + gap / 2.0;
				// The follower goes at a random y between lastY + gap/2 and screenHeight - width -
				// floorOffset. If lastY is at or above midY, it goes between floorOffset and the
				// gap's far edge less its width. follow is then cleared, so each obstacle gets at
				// most one follower.
				slotYReal = ((Constants.screenHeight - (block.width + floorOffset) - centerY) * Math.random()) + centerY;
			} else {
				double centerY = lastY - gap / 2.0 - block.width;
				slotYReal = ((centerY - floorOffset) * Math.random()) + floorOffset;
			}
			follow = false;
			block.moveBy(slotX, slotYReal, true);
		} else {
			// Example: distance 100 gives factor 0.75 and gap 34 + 0.75 * 17 = 46.75 times scaleY.
			// From distance 400 on, the gap stays at its 34 minimum.
			double factor = 1.0 - DistanceTracker.distance / 400.0;
			if(factor < 0.0) { factor = 0.0; }
			gap = minGapValue + factor * (maxGap - minGapValue);
			((Element)block.sprites.get(1)).x += ((Element)block.sprites.get(0)).offsetX + gap;
			((PhysicsBody)block.bodies.get(1)).move(((Element)block.sprites.get(0)).offsetX + gap, 0.0, false);
			block.width = ((Element)block.sprites.get(0)).offsetX * 2 + gap;
			
			// upper (boundA) and lower (slotY) limits for the centre of the gap
			double boundA = ((Element)block.sprites.get(0)).offsetX + gap / 2.0 - edgeInset;
			double boundB = Constants.screenHeight - ceilingOffset - gap / 2.0 - edgeInset;
			if(!(boundA < boundB)) { boundA = boundB; }
			double slotY = Constants.screenHeight - boundA;
			
			double vertical = Math.random() * pad;
			if(vertical < minGap) { vertical = minGap; }
			
			int dir;
			// At the lower limit the step goes up and at the upper limit it goes down; anywhere
			// else the direction is a coin flip.
			if(lastY == slotY) { dir = 1; } else if(lastY == boundA) { dir = -1; }
			else {
				if(Math.random() <= 0.5) { dir = -1; } else { dir = 1; }
			}
			
			double slotYReal;
			slotYReal = lastY + vertical * dir;
			// If lastY is within minGap of a bound and the step would cross that bound, the step
			// is reversed. The clamp on the next line still applies afterwards.
			if(slotYReal < slotY && lastY - slotY < minGap) {
				slotYReal = lastY - vertical * dir;
			} else if(slotYReal > boundA && boundA - lastY < minGap) {
				slotYReal = lastY - vertical * dir;
			}
			
			if(slotYReal < slotY) { slotYReal = slotY; } else if(slotYReal > boundA) { slotYReal = boundA; }
			lastY = slotYReal;
			// lastY keeps the gap centre, while the block's own coordinate is moved back by half
			// its width.
			slotYReal -= block.width / 2.0;
			
			double slotX;
			if(first) {
				slotX = startTime;
			} else {
				// Each later obstacle starts margin plus up to jitter past the far edge of the
				// previous one.
				slotX = lastObject.position.y + lastObject.height + margin + Math.random() * jitter;
			}
			lastObject = block;
			
			block.moveBy(slotX, slotYReal, true);
			
			// Flags a follower 40% of the time, and only if at least minSpace of room is left
			// beyond the gap. That room is measured from the shifted second sprite, or from the
			// gap's lower edge.
			if(Math.random() < 0.4) {
				if((lastY < Constants.midY && ((Constants.screenHeight - floorOffset) - ((Element)block.sprites.get(1)).x >= minSpace))
				|| ((lastY >= Constants.midY && lastY - gap / 2.0 - floorOffset >= minSpace))) {
					follow = true;
				}
			}
		}
		block.updateSprites();
	}
}
