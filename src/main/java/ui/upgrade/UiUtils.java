/*
 * Provides two Android display helpers: one builds a color-only state drawable from parallel
 * arrays, and one scales a design-space value to the current screen width by orientation.
 */
package ui.upgrade;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import loader.LibraryLoader;

public final class UiUtils {
    private static final int designWidth = 800;
    private static final int designHeight = 480;
    private static LibraryLoader loader;

    static {
        // Runs once when the class is initialised, so this load finishes before the first call to
        // either helper.
        LibraryLoader.load("SafRes");
    }

    /**
     * Pairs states[i] with colors[i]. A length mismatch returns null instead of throwing, so
     * callers must check the result. StateListDrawable uses the first added state set that
     * matches, so more specific states belong earlier in the arrays.
     */
    public static StateListDrawable createStateDrawable(int[][] states, int[] colors) {
        if(states.length != colors.length) {
            return null;
        } else {
            StateListDrawable stateList = new StateListDrawable();

            for(int i = 0; i < states.length; ++i) {
                ColorDrawable drawable = new ColorDrawable(colors[i]);
                stateList.addState(states[i], drawable);
            }

            return stateList;
        }
    }

    public static int scaleForOrientation(WindowManager windowManager, int value, Configuration configuration) {
        int orientation = configuration.orientation;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Landscape scales the screen width against 800. Portrait scales it against 480,
        // the design's short side. For example, a 1280-wide landscape screen gives 1280*66/800 =
        // 105, truncated by integer division. Any other orientation returns -1.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The product is computed in int before the division, so a very large value wraps;
            // with a 1280-pixel width that happens above about 1.67 million.
            return metrics.widthPixels * value / designWidth;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return metrics.widthPixels * value / designHeight;
        } else {
            return -1;
        }
    }
}
