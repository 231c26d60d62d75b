package unnamed;

/**
 * Appends an object's simple class name, a '{' and its identity hash code in hex, or "null".
 */
public class ObjectDescriber { 
	public static void appendDescription(Object object, StringBuilder builder) {
		if (object == null) {
			builder.append("null");
		} else {
			String name = object.getClass().getSimpleName();
			// getSimpleName is empty for anonymous classes, so "a.b.Foo$1" falls back to "Foo$1".
			if (name == null || name.length() <= 0) {
				name = object.getClass().getName();
				int dot = name.lastIndexOf('.');
				if (dot > 0)
					name = name.substring(dot + 1);
			}
			builder.append(name);
			builder.append('{');
			builder.append(Integer.toHexString(System.identityHashCode(object)));
		}
	}
}
