/*
 * A FatalError subtype that adds no members and is separate from ResourceException.
 */
package unnamed;

public class ResourceLoadException extends FatalError {
}
