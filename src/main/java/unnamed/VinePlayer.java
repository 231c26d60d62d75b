/*
 * Behavior for the swinging vine player, keeping its state in static fields that the trigger
 * listeners and toggleSwingPhase share. parse reads which stages to test for collisions and resets
 * the run state. start places the player group and stores it in player, and update steers it each
 * frame once started is set. toggleSwingPhase switches the swing direction and the active
 * collision bodies. endGame, reached through VineEndTrigger, stops play, records the score and
 * emits the crash particles.
 */
package unnamed;

public class VinePlayer extends Behavior {
	public static Group player;
	public static boolean playing, started, scoreLabelShown, falling;
	public static double minClimbSpeed, climbAccel, maxClimbSpeed;
	public static double maxClimbSpeedStart, maxClimbSpeedEnd, swingAccel, swingLimit, swingLimitMin, swingLimitMax;
	// 0 = not started; 1 and 2 = swinging in opposite directions.
	private static int swingPhase;
	static int scoreValue;
	public int[] triggerIds;
	public CollisionListener[] triggers;
	public Particle overlay;
	public char[] scoreDigits;

	/**
	 * Uses player, so start must have run first. The player needs a ChainPart as sprite 0 and at
	 * least eight bodies. From phase 0 it goes to 1, then alternates 2, 1, 2.
	 */
	public static void toggleSwingPhase() {
		// Bodies 0-3 and 4-7 are switched on and off as the phase flips.
		if (swingPhase == 1) {
			// In this branch swingPhase is 1, so the second case runs: frame 3, bodies 0-3 off and
			// 4-7 on.
			if (swingPhase == 0) {
				((ChainPart)player.sprites.get(0)).jumpTo(10);
				((PhysicsBody)player.bodies.get(0)).deactivate();
				((PhysicsBody)player.bodies.get(1)).deactivate();
				((PhysicsBody)player.bodies.get(2)).deactivate();
				((PhysicsBody)player.bodies.get(3)).deactivate();
			} else if (swingPhase == 1) {
				((ChainPart)player.sprites.get(0)).jumpTo(3);
				((PhysicsBody)player.bodies.get(0)).deactivate();
				((PhysicsBody)player.bodies.get(1)).deactivate();
				((PhysicsBody)player.bodies.get(2)).deactivate();
				((PhysicsBody)player.bodies.get(3)).deactivate();
				((PhysicsBody)player.bodies.get(4)).activate();
				((PhysicsBody)player.bodies.get(5)).activate();
				((PhysicsBody)player.bodies.get(6)).activate();
				((PhysicsBody)player.bodies.get(7)).activate();
			}
			swingPhase = 2;
		} else {
			// Phase 0 only switches off bodies 4-7. Phase 2 switches 0-3 back on and 4-7 off.
			if (swingPhase == 0) {
				((ChainPart)player.sprites.get(0)).jumpTo(6);
				((PhysicsBody)player.bodies.get(4)).deactivate();
				((PhysicsBody)player.bodies.get(5)).deactivate();
				((PhysicsBody)player.bodies.get(6)).deactivate();
				((PhysicsBody)player.bodies.get(7)).deactivate();
			} else if (swingPhase == 2) {
				((ChainPart)player.sprites.get(0)).jumpTo(2);
				((PhysicsBody)player.bodies.get(0)).activate();
				((PhysicsBody)player.bodies.get(1)).activate();
				((PhysicsBody)player.bodies.get(2)).activate();
				((PhysicsBody)player.bodies.get(3)).activate();
				((PhysicsBody)player.bodies.get(4)).deactivate();
				((PhysicsBody)player.bodies.get(5)).deactivate();
				((PhysicsBody)player.bodies.get(6)).deactivate();
				((PhysicsBody)player.bodies.get(7)).deactivate();
			}
			swingPhase = 1;
		}
	}
	@Override
	public int parse(int[] data, int index) {
		int inputCount = data[index++];
		triggerIds = new int[inputCount];
		triggers = new CollisionListener[inputCount];
		VineEndTrigger endTrigger = new VineEndTrigger(this);
		VineBounceTrigger bounceTrigger = new VineBounceTrigger(this);
		// The data holds inputCount stage ids followed by the same number of type codes. For
		// example, 2, 7, 9, 1, 0 gives ids 7 and 9 with a bounce and an end trigger. A code other
		// than 0 or 1 leaves that slot null, and each type shares one listener instance.
		for (int i=0;i<inputCount;i++)
			triggerIds[i] = data[index++];
		for (int i=0;i<inputCount;i++) {
			int input = data[index++];
			switch (input) {
			case 0:
				triggers[i] = endTrigger;
				break;
			case 1:
				triggers[i] = bounceTrigger;
				break;
			}
		}
		// Static flags reset here, so update waits for a press to set started.
		playing = true;
		falling = false;
		started = false;
		scoreLabelShown = false;
		swingPhase = 0;
		scoreValue = 0;
		scoreDigits = new char[6];
		// Swing limits and climb speeds are scaled to the screen, and update blends between their
		// start and end values.
		swingLimitMin = 140 * Constants.scaleX;
		swingLimitMax = 215 * Constants.scaleX;
		minClimbSpeed = 4 * Constants.scaleY;
		maxClimbSpeedStart = 12.105 * Constants.scaleY;
		maxClimbSpeedEnd = 18.59 * Constants.scaleY;
		TextLabel scoreLabel = ((TextLabel)FontResources.labels.get(0));
		scoreLabel.hide();
		return index;
	}
	@Override
	public void reset() {
		
	}
	@Override
	public void update(Group group) {
		if (playing && started) {
			if (scoreValue > 0) {
				int digitCount;
				if (scoreValue == 0)
					digitCount = 1;
				else {
					int tempVal = scoreValue;
					digitCount = 0;
					while (tempVal > 0) {
						tempVal /= 10;
						digitCount++;
					}
				}
				int val = scoreValue;
				// Six digits fit scoreDigits; a larger score leaves the label showing its previous
				// text. For example, 1234 fills '1','2','3','4' and relayouts with length 4.
				if (digitCount <= 6) {
					for (int i=0;i<digitCount;i++) {
						scoreDigits[digitCount - 1 - i] = Utils.digitChar(val % 10);
						val /= 10;
					}
					((TextLabel)FontResources.labels.get(0)).relayout(scoreDigits, digitCount);
				}
			}
			// The label is shown once, when the distance first reaches 2. endGame shows it too if
			// this never happened.
			if (!scoreLabelShown && DistanceTracker.distance >= 2) {
				TextLabel label = ((TextLabel)FontResources.labels.get(0));
				label.show();
				for (int i=0,size=label.sprites.size();i<size;i++) {
					Element element = (Element)label.sprites.get(i);
					element.start(0, 1, 0.4f, true, false);
				}
				scoreLabelShown = true;
			}
			// Swing limits grow with the distance travelled, up to a distance of 400.
			double progress = DistanceTracker.distance/400.0;
			if (progress > 1)
				progress = 1;
			// At distance 200 with scale 1, progress is 0.5, swingLimit is 177.5 and maxClimbSpeed is
			// about 15.35.
			swingLimit = swingLimitMin + progress*(swingLimitMax - swingLimitMin);
			swingAccel = 30 * swingLimit;
			maxClimbSpeed = maxClimbSpeedStart + progress*(maxClimbSpeedEnd - maxClimbSpeedStart);
			// The anchor moves toward the side of the current phase at swingAccel per second and
			// is clamped to plus or minus swingLimit. At swingLimit 177.5, a 0.016 second frame
			// moves it about 85.2.
			if (swingPhase == 2)
				player.anchor.x += swingAccel*Clock.delta;
			else if (swingPhase == 1)
				player.anchor.x -= swingAccel*Clock.delta;
			if (Math.abs(player.anchor.x) > swingLimit)
				player.anchor.x = swingLimit*Math.signum(player.anchor.x);
			// velocity.x is pulled toward the anchor with damping of 0.4 times itself. velocity.y
			// only climbs toward maxClimbSpeed here, and just the horizontal step is passed to
			// moveBy.
			player.velocity.x += (-0.4*player.velocity.x + player.anchor.x) * Clock.delta;
			player.velocity.y += climbAccel * Clock.delta;
			if (player.velocity.y > maxClimbSpeed)
				player.velocity.y = maxClimbSpeed;
			double dx = player.velocity.x*Clock.delta;
			player.moveBy(0, dx, true);
			// A finished overlay is set active once and then dropped.
			if (overlay != null && overlay.isFinished()) {
				overlay.active = true;
				overlay = null;
			}
			// count is read before rewind. Each queued group in a trigger stage is tested against
			// the listener at the same index.
			for (int k=0,length=triggerIds.length;k<length;k++) {
				Stage stage = (Stage)SpritePool.animations.get(triggerIds[k]);
				int count = stage.queue.size();
				stage.queue.rewind();
				for (int i=0;i<count;i++) {
					player.checkCollisions((Group)stage.queue.next(), triggers[k]);
				}
			}
		} else if (falling) {
			// While falling, velocity.y decreases by climbAccel per second, stopping at minClimbSpeed.
			player.velocity.y -= climbAccel * Clock.delta;
			if (player.velocity.y < minClimbSpeed)
				player.velocity.y = minClimbSpeed;
		}
	}
	@Override
	public Behavior copy() {
		return null;
	}
	@Override
	public void start(Group group) {
		((ChainPart)group.sprites.get(0)).jumpTo(0);
		group.updateSprites();
		player = group;
		// Shifts the group by 50*scaleX minus half its width and 40*scaleY minus half its height,
		// which centres it on that point when it starts at the origin.
		group.moveBy(40 * Constants.scaleY - group.height/2.0, 50 * Constants.scaleX - group.width/2.0, false);
		// minClimbSpeed is set in parse, so parse must run first or the previous run's value is used.
		group.velocity.y = minClimbSpeed;
		climbAccel = 6 * Constants.scaleY;
		// With pooled bodies on, each body's grid cell is recomputed from its new position and
		// size.
		if (BodyPool.enabled) {
			for (int i=0,count=group.bodies.size();i<count;i++) {
				PhysicsBody body = (PhysicsBody)group.bodies.get(i);
				((PhysicsBody)group.bodies.get(i)).gridCell = Collider.computeCell(body.position.x, body.position.y, body.width, body.height);
			}
		}
	}
	public void endGame() {
		SoundManager.playSound(3);
		// Clearing playing stops the swing in update and makes VineEndTrigger ignore later
		// hits.
		playing = false;
		falling = true;
		// The score label is shown here if the distance never reached 2.
		if (!scoreLabelShown) {
			TextLabel label = ((TextLabel)FontResources.labels.get(0));
			label.show();
			for (int i=0,size=label.sprites.size();i<size;i++) {
				Element element = (Element)label.sprites.get(i);
				element.start(0, 1, 0.2f, true, false);
			}
			scoreLabelShown = true;
		}
		// The score and both prompt counters are recorded before the player is disabled.
		Registries.saveData.submitScore(scoreValue);
		UserDataStore.gamesSinceRatePrompt++;
		UserDataStore.gamesSinceSharePrompt++;
		player.disable();
		// Twelve particle bursts, types 0 to 3 at each of three points inside the player's box,
		// with the last argument rising from 0 to 1.8.
		ParticleSpawner.emit(0, player.position.x + player.width/3.0, player.position.y + player.height/2.0, true, true, 0.0);
		ParticleSpawner.emit(1, player.position.x + player.width/3.0, player.position.y + player.height/2.0, true, true, 0.2f);
		ParticleSpawner.emit(2, player.position.x + player.width/3.0, player.position.y + player.height/2.0, true, true, 0.4f);
		ParticleSpawner.emit(3, player.position.x + player.width/3.0, player.position.y + player.height/2.0, true, true, 0.6f);
		ParticleSpawner.emit(1, player.position.x + 2.0*player.width/3.0, player.position.y + 2.0*player.height/3.0, true, true, 0.6f);
		ParticleSpawner.emit(2, player.position.x + 2.0*player.width/3.0, player.position.y + 2.0*player.height/3.0, true, true, 0.8f);
		ParticleSpawner.emit(3, player.position.x + 2.0*player.width/3.0, player.position.y + 2.0*player.height/3.0, true, true, 1.0);
		ParticleSpawner.emit(0, player.position.x + 2.0*player.width/3.0, player.position.y + 2.0*player.height/3.0, true, true, 1.2f);
		ParticleSpawner.emit(2, player.position.x + player.width/2.0, player.position.y + player.height/3.0, true, true, 1.2f);
		ParticleSpawner.emit(3, player.position.x + player.width/2.0, player.position.y + player.height/3.0, true, true, 1.4f);
		ParticleSpawner.emit(0, player.position.x + player.width/2.0, player.position.y + player.height/3.0, true, true, 1.6f);
		ParticleSpawner.emit(1, player.position.x + player.width/2.0, player.position.y + player.height/3.0, true, true, 1.8f);
		Director.setPendingStage(1);
		Director.setSecondary(8);
		Director.startFor(false, false, 0.2f);
	}
}
