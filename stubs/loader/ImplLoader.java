package loader;

/**
 * Stand-in for the security SDK's implementation loader: no configuration is loaded.
 */
public class ImplLoader {

	public static Object config;
}
