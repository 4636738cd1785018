package verify;

import android.content.Context;

/**
 * Stand-in for the security SDK's verification server (not rebuilt): reports are never sent.
 */
public class TokenVerifier {

	private static final TokenVerifier instance = new TokenVerifier();

	public static TokenVerifier getInstance(Context context, Object config) {
		return instance;
	}

	/**
	 * Always false: nothing was sent.
	 */
	public boolean report(String json) {
		return false;
	}
}
