/*
 * Reads padding as four little-endian 32-bit ints at offsets 12, 16, 20 and 24, so the chunk needs
 * at least 28 bytes.
 */
package app.util;

import android.graphics.Rect;

public class NinePatchChunk {	
	public static void readNinePatchPadding(byte[] chunk, Rect res) {
		res.left   = readInt32LE(chunk, 12);
		res.right  = readInt32LE(chunk, 16);
		res.top    = readInt32LE(chunk, 20);
		res.bottom = readInt32LE(chunk, 24);
	}

	private static int readInt32LE(byte[] data, int i) {
		// Masking with 0xff stops sign extension, e.g. bytes FF 00 00 00 give 255, not -1.
		return (data[i+0] & 0xff) | (data[i+1] & 0xff) << 8 | (data[i+2] & 0xff) << 16 | (data[i+3] & 0xff) << 24;
	}
}
