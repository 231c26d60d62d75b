/*
 * A FatalError subtype with no members of its own.
 */
package unnamed;

public class ResourceException extends FatalError {
}
