package com.valrovio.app;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkAppStartTmpTest {
	@Test
	public void starts() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
		assertNotNull(AppApplication.getInstance().dataStore);
		assertNotNull(AppApplication.getInstance().helper);
	}
}
