package app.ident;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HexUtils {
	
	private HexUtils() {
	}
	
	/**
	 * Each byte is masked to 0..255 and padded to two digits, and the separator follows every
	 * pair, the last one included. Bytes 0x0A and 0xFF with ":" give 0a:ff:.
	 */
	public static String toHex(byte[] bytes, String spliter,
			boolean isCaptital) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			String bs = Integer.toHexString(b & 0xFF);
			if (isCaptital)
				bs = bs.toUpperCase();
			if (bs.length() == 1)
				sb.append("0");
			sb.append(bs).append(spliter);
		}
		return sb.toString();
	}
	
	public static String digestToHex(byte[] data, boolean isCaptital) {
		try {

			MessageDigest digest = null;
			digest = MessageDigest.getInstance("");
			digest.reset();
			digest.update(data);
			return toHex(digest.digest(), "", isCaptital);
		} catch (NoSuchAlgorithmException e) {
			// A missing algorithm is rethrown unchecked, so callers need no catch.
			throw new RuntimeException(e);
		}
	}
}
