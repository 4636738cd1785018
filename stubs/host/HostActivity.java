package host;

import android.app.Activity;

/**
 * Stand-in for the carrier billing SDK's host activity of its upgrade dialog.
 */
public class HostActivity extends Activity {
}
