/*
 * Pulls a group toward a target point each tick and picks a new target once its heading has turned
 * far enough, and it wraps the group across the horizontal screen edges. start picks the first
 * side at random and calls launch. launch sets pointA, pointB, energy and angle, and update then
 * adds acceleration toward pointB to the velocity. copy carries over only the four parsed limits,
 * so a copy needs start before its first update.
 */
package unnamed;

public class DualPointMover extends Behavior {
	public double minX;
	public double maxX;
	public double angle;
	public double minAngle;
	public double maxAngle;
	public double energy;
	
	public int side;
	
	public Vec2 pointA = new Vec2(0.0, 0.0);
	public Vec2 pointB = new Vec2(0.0, 0.0);
	
	public Vec2 pivot = new Vec2(0.0, 1.0, 1);
	
	/**
	 * Reads four ints. The first two are the min and max radius in thousandths of unitScale. The
	 * last two are the min and max turn angle in degrees, converted to radians.
	 */
	@Override
	public int parse(int[] data, int index) {
		minX = data[index++] / 1000.0 * Constants.unitScale;
		maxX = data[index++] / 1000.0 * Constants.unitScale;
		minAngle = data[index++] / 180.0 * Math.PI;
		maxAngle = data[index++] / 180.0 * Math.PI;
		return index;
	}
	
	@Override
	public void reset() {
		pointA.set(0.0, 0.0);
		pointB.set(0.0, 0.0);
	}
	
	@Override
	public void update(Group group) {
		boolean onLeft = (group.position.x + group.width <= 0.0);
		boolean onRight = (group.position.x >= Constants.rightLimit);
		
		// wraps the group around when it leaves the screen horizontally
		double wrapOffset = 0;
		if(onLeft || onRight) {
			if(onLeft) {
				// The offset moves the left edge to rightLimit: x -50 with rightLimit 480 gives
				// 530. pointB shifts by the same amount, so the target keeps its place relative to
				// the group.
				wrapOffset = Constants.rightLimit - group.position.x;
			} else if(onRight) {
				wrapOffset = -(group.position.x + group.width);
			}
			pointB.x += wrapOffset;
		}
		
		// A new target is chosen once the velocity's angle from pivot reaches angle while
		// position.y is under pointB.y.
		if(group.velocity.angle(pivot) >= angle && group.position.y < pointB.y) {
			launch(group);
		}
		
		pointB.subtractInto(group.position, group.anchor);
		group.anchor.normalize().scale(energy);
		group.velocity.add(group.anchor.scale(Clock.delta));
		group.moveBy(0.0 + group.velocity.y * Clock.delta, wrapOffset + group.velocity.x * Clock.delta, true);
	}
	
	@Override
	public Behavior copy() {
		DualPointMover result = (DualPointMover)SpritePool.poolsByType.get(type).obtain();
		SpritePool.poolsByType.get(type).remove(result.slot);
		result.minX = minX;
		result.maxX = maxX;
		result.minAngle = minAngle;
		result.maxAngle = maxAngle;
		return result;
	}
	
	@Override
	public void start(Group group) {
		// Rounding a random double yields 0 or 1, so side starts as 1 or 2 with even odds. launch
		// flips side on each call, which alternates the rotateInto argument between 1 and 0.
		int pick = (int)Math.round(Math.random());
		if(pick == 0) {
			side = 1;
		} else if(pick == 1) {
			side = 2;
		}
		launch(group);
	}
	
	public void launch(Group group) {
		double radius = minX + ((maxX - minX) * Math.random());
		
		if(side == 1) {
			side = 2;
			group.velocity.rotateInto(1, pointA);
			pointA.normalize().scale(radius);
		} else if(side == 2) {
			side = 1;
			group.velocity.rotateInto(0, pointA);
			pointA.normalize().scale(radius);
		}
		pointB.x = group.position.x;
		pointB.y = group.position.y;
		pointB.add(pointA);
		// Speed squared over radius is the centripetal acceleration for a circle of that radius at
		// the current speed. Example: speed 6 and radius 12 give 3.
		energy = (group.velocity.x * group.velocity.x + group.velocity.y * group.velocity.y) / radius;
		angle = minAngle + ((maxAngle - minAngle) * Math.random());
	}
}
