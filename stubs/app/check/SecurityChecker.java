package app.check;

/**
 * Stand-in for the carrier billing SDK's licence/security check (not rebuilt): every check
 * refuses with -500.
 */
public class SecurityChecker {

	public interface CheckCallback {
		void onPrepare();

		void onResult(int stateCode);
	}

	public static final int REFUSED = -500;

	public String getPackageName() {
		return null;
	}

	public void setFlags(int flags) {
	}

	public int check(int flags) {
		return REFUSED;
	}

	public void close() {
	}
}
