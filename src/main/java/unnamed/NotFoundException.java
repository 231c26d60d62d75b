/*
 * A FatalError subtype that declares no members of its own.
 */
package unnamed;

public class NotFoundException extends FatalError {
}
