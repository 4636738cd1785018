package identity;

/**
 * Stand-in for the security SDK's token provider type.
 */
public interface IdProvider {

	String getToken();
}
