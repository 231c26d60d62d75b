/*
 * A FatalError subtype that declares no members of its own, so it differs only by type.
 */
package unnamed;

public class ClassLoadException extends FatalError {
}
