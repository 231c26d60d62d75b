/*
 * An unchecked Error subtype that adds no members of its own.
 */
package unnamed;

public class FatalError extends Error {
}
