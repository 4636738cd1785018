/*
 * Tests of the packet codec, using packets built exactly as NetworkTransport writes them. The
 * tests check that the object section refuses types the protocol does not carry, that buffer
 * receive keeps the requested slice of each file, and that a failed file write ends a receive with
 * an error.
 */
package com.obvatra.universetran.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.obvatra.xmanager.common.Ads;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import transport.NetworkTransport;

/** The packet codec: packets made as NetworkTransport sends them, read as it reads them. */
public class UniverPacketBuilderTest {
	/**
	 * Matches the transport's packet length, so packets split as they would on the wire.
	 */
	private static final int LEN = NetworkTransport.PACKET_LEN;

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Joins all packets into one buffer in sending order, flipping each as write does.
	 */
	private static ByteBuffer packets(IUniverseTranObj obj) throws Exception {
		UniverPacketBuilder sender = new UniverPacketBuilder(LEN, "");
		sender.preparePacketBuilder(obj);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (ByteBuffer p; (p = sender.GetTranPacket()) != null;) {
			p.flip();
			out.write(p.array(), 0, p.limit());
		}
		// The whole request is fed to the receiver in one call rather than chunk by chunk.
		return ByteBuffer.wrap(out.toByteArray());
	}

	private String file(String name, byte[] data) throws Exception {
		File f = dir.newFile(name);
		Files.write(f.toPath(), data);
		return f.getPath();
	}

	/**
	 * Byte i is i times step, cut to a byte. For example, bytes(4, 3) gives 0, 3, 6, 9; with step
	 * 3, i = 86 gives 258, which becomes 2. The pattern differs by position, so a wrong offset
	 * shows up.
	 */
	private static byte[] bytes(int size, int step) {
		byte[] data = new byte[size];
		for (int i = 0; i < size; i++)
			data[i] = (byte) (i * step);
		return data;
	}

	@Test
	public void objectSectionRefusesClassesTheProtocolDoesNotCarry() throws Exception {
		UniverseTranObj obj = new UniverseTranObj();
		obj.addTranParam("when", new Date());
		// Both receive paths must throw on a Date parameter, not only the path that writes to
		// disk.
		assertThrows(UniverseTranException.class, () -> new UniverPacketBuilder(LEN, "").SetRevPacket(packets(obj)));
		assertThrows(UniverseTranException.class,
				() -> new UniverPacketBuilder(LEN, "").SetRevPacketToBuff(packets(obj), 0, 0));
	}

	/** Offset 100 and length 50 keep bytes 100 to 149 of each file, the first one longer than a packet. */
	@Test
	public void bufferReceiveKeepsTheAskedBytesOfEachFile() throws Exception {
		// 20000 bytes is more than two packets of 8192, so file a crosses packet boundaries; b
		// fits in one.
		byte[] a = bytes(20000, 3), b = bytes(300, 7);
		UniverseTranObj obj = new UniverseTranObj();
		obj.addTranFile(file("a", a), "a");
		obj.addTranFile(file("b", b), "b");
		UniverPacketBuilder r = new UniverPacketBuilder(LEN, "");
		// With offset 100 and length 50, only bytes 100 to 149 of each file are kept.
		r.SetRevPacketToBuff(packets(obj), 100, 50);
		List ads = r.getTranFileAdsList();
		assertEquals(2, ads.size());
		// Compares only the first 50 bytes, since the buffer may be larger than the slice.
		assertArrayEquals(Arrays.copyOfRange(a, 100, 150), Arrays.copyOf(((Ads) ads.get(0)).Image.array(), 50));
		assertArrayEquals(Arrays.copyOfRange(b, 100, 150), Arrays.copyOf(((Ads) ads.get(1)).Image.array(), 50));
	}

	/** A file that can't be written (/dev/full: no space left) ends the receive with an error. */
	@Test(timeout = 10000)
	public void unwritableFileEndsTheReceive() throws Exception {
		UniverseTranObj obj = new UniverseTranObj();
		obj.addTranFile(file("full", bytes(300, 1)), "full");
		// The save path "/dev/" turns the file name "full" into /dev/full. The test timeout makes
		// a receive that loops instead of throwing fail the test.
		assertThrows(UniverseTranException.class, () -> new UniverPacketBuilder(LEN, "/dev/").SetRevPacket(packets(obj)));
	}
}
