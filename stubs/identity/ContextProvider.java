package identity;

import android.content.Context;

/**
 * Stand-in for the security SDK's identity service (not rebuilt): it has no token provider.
 */
public class ContextProvider {

	public static IdProvider getIdProvider(Context context) {
		return null;
	}
}
