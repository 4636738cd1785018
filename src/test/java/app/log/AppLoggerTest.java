/*
 * Checks the logging level read from an IAPConfig file under external storage. The test creates an
 * empty file there and expects loadLevelFromConfig to set the minimum level to 1.
 */
package app.log;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {
	/** An IAPConfig that holds no number leaves the level at 1. */
	@Test
	public void emptyConfigLeavesLevelOne() throws Exception {
		File config = new File(Environment.getExternalStorageDirectory(), "InAppBillingLibrary/IAPConfig");
		config.getParentFile().mkdirs();
		config.createNewFile();
		// Set to 0 first, so the assertion proves the loader set 1 and did not just leave the
		// value as it was.
		AppLogger.minLevel = 0;
		AppLogger.loadLevelFromConfig();
		assertEquals(1, AppLogger.minLevel);
	}
}
