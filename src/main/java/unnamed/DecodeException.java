/*
 * A FatalError subtype adding no fields, constructors or methods of its own.
 */
package unnamed;

public class DecodeException extends FatalError {
}
