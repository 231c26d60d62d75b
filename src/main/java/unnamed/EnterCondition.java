/*
 * Yes-or-no test that MultiHandleRegion uses to pick its starting side.
 */
package unnamed;

public abstract class EnterCondition {
	public abstract boolean isSatisfied();
}
