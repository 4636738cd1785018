package loader;

/**
 * Stand-in for the carrier billing SDK's native library loader: there is no native library, so
 * it loads nothing.
 */
public class LibraryLoader {

	public static void load(String name) {
	}
}
