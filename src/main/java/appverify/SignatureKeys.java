/*
 * Finds the signing certificate of the calling app among the installed packages, parses it as
 * X.509, and returns its RSA public key modulus as lowercase hexadecimal. The result is null if
 * the package or certificate cannot be read.
 */
package appverify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.List;

import app.log.AppLogger;

public class SignatureKeys {

	public static String getPublicKeyModulus(Context context) {
		return parseModulus(getSignatureBytes(context));
	}
	
	private static String parseModulus(byte[] signature) {
		CertificateFactory certFactory;
		X509Certificate cert;
		String modulus = null;
		try {
			certFactory = CertificateFactory.getInstance("X.509");
			cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(signature));
			RSAPublicKey pubKey = (RSAPublicKey) cert.getPublicKey();
			// BigInteger.toString(16) gives lowercase hex with no leading zeros; the cast on the
			// line above expects an RSA key.
			modulus = pubKey.getModulus().toString(16);
			if (modulus.indexOf("modulus: ") != -1) {
				modulus = modulus.substring(
						modulus.indexOf("modulus: ") + 9,
						modulus.indexOf("\n", modulus.indexOf("modulus:")));
			}
			AppLogger.debug("CommUtil", "public key:" + modulus);

		} catch (CertificateException e) {

			e.printStackTrace();
		}
		return modulus;
	}

	private static byte[] getSignatureBytes(Context context) {
		String packageName = context.getApplicationInfo().packageName;
		AppLogger.debug("CommUtil", "package name:" + packageName);
		byte[] signatureBytes = null;
		PackageManager manager = context
				.getPackageManager();
		List<PackageInfo> packages = manager
				.getInstalledPackages(PackageManager.GET_SIGNATURES);

		// Matches on the app's own package name and takes the first signature; the result stays
		// null if no package matches.
		for (PackageInfo pi : packages) {
			if (pi.packageName.equals(packageName)) {
				signatureBytes = pi.signatures[0].toByteArray();
				break;
			}
		}
		return signatureBytes;
	}
}
