/*
 * Robolectric test of SignatureKeys. It installs a known certificate as the app's signature in the
 * package manager and checks that the public key modulus comes back as lowercase hex.
 */
package appverify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureKeysTest {
	/** A self-signed certificate with a 512-bit RSA key, and that key's modulus. */
	private static final String CERT = "MIIBMjCB3aADAgECAggr47ZZP/8/qDANBgkqhkiG9w0BAQsFADAMMQowCAYDVQQDEwFhMCAXDTI2MTIxNjAyMTExNloYDzIx"
			+ "MjYxMTIyMDIxMTE2WjAMMQowCAYDVQQDEwFhMFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAPNi/rIe0xGAUQDqVOEp7QBh9yL8A0pLdSb4"
			+ "6Fx0APwIbWnXdQya7p+Iz82OwMf/QDkDQXiPTRQ5TncEUQU22wcCAwEAAaMhMB8wHQYDVR0OBBYEFIZuxNzo3Ft0A7or9C7op0/1wsi4"
			+ "MA0GCSqGSIb3DQEBCwUAA0EA6HdriJFkBuo3DI6vnjuBac7Mn54uW9Tqm6zcXPBB6K6f+lByykDnt/9SZM50DRXQHXNYPIYZoi1OEtNU"
			+ "bWfROw==";
	/**
	 * 128 hex digits, which is 64 bytes, matching a 512-bit key. The digits have no separators and
	 * no leading zero byte.
	 */
	private static final String MODULUS = "f362feb21ed311805100ea54e129ed0061f722fc034a4b7526f8e85c7400fc08"
			+ "6d69d7750c9aee9f88cfcd8ec0c7ff40390341788f4d14394e7704510536db07";

	@Test
	public void applicationContextGivesTheSigningKeysModulus() {
		Application app = RuntimeEnvironment.getApplication();
		// Replaces the package's signatures with this one certificate, decoded from Base64 with
		// the JDK decoder.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(Base64.getDecoder().decode(CERT)) };
		assertEquals(MODULUS, SignatureKeys.getPublicKeyModulus(app));
	}
}
