/*
 * Each call opens one socket and writes the object as a series of packets from a fresh
 * UniverPacketBuilder. It then feeds the reply bytes into a second builder until that builder
 * reports the transfer finished, and returns the rebuilt object. Timeout, save path and the last
 * reply's file list are instance state, so one instance should serve one call at a time. Every
 * failure, including a refused connection, a timeout, an early close or a codec error, is reported
 * as a null return with the exception text appended to msg.
 */
package transport;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obvatra.universetran.common.IUniverseTranObj;
import com.obvatra.universetran.common.UniverPacketBuilder;
import com.obvatra.universetran.common.UniverseTranException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries an IUniverseTranObj to the book server and back: one TCP connection per call, packed
 * by UniverPacketBuilder in packets of PACKET_LEN bytes (the server uses the same length).
 * The system properties bookserver.host and bookserver.port, when set, replace the host name
 * the caller passes and the default port.
 */
public class NetworkTransport {
	/**
	 * Both the sending and receiving builders, and the read buffer, use this length.
	 */
	public static final int PACKET_LEN = 8192;
	public static final int PORT = 8800;

	/**
	 * Until initialize runs, timeout is 0, which Socket treats as no timeout, and savePath is
	 * null.
	 */
	private int timeout;
	private String savePath;
	/**
	 * Replaced after each successful exchange and left as it was when an exchange fails.
	 */
	private List images = new ArrayList();

	/**
	 * Resets all three fields. Call it before the first send so the 30-second timeout and empty
	 * save path apply.
	 */
	public void initialize() {
		timeout = 30000;
		savePath = "";
		images = new ArrayList();
	}

	/** Connect and read timeout in milliseconds. */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/** Folder (ending in "/") that the files of a reply are written to when not sent to buffers. */
	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	/** The files of the last reply received with toBuffer, one Ads each, in order. */
	public List getImages() {
		return images;
	}

	/**
	 * Sends obj and returns the reply, or null when the server cannot be reached (the reason is
	 * appended to msg). With toBuffer the reply's files go to getImages(), else to the save path.
	 */
	public IUniverseTranObj send(IUniverseTranObj obj, String host, StringBuffer msg,
			boolean toBuffer, Integer offset, Integer length) {
		return exchange(obj, host, msg, toBuffer, offset, length, null);
	}

	/** As send to the save path, posting what=1 messages with the "progress" percent of the file. */
	public IUniverseTranObj sendWithHandler(IUniverseTranObj obj, String host, StringBuffer msg,
			Handler handler) {
		return exchange(obj, host, msg, false, 0, 0, handler);
	}

	private IUniverseTranObj exchange(IUniverseTranObj obj, String host, StringBuffer msg,
			boolean toBuffer, Integer offset, Integer length, Handler handler) {
		// Integer.getInteger falls back to PORT when the property is unset or not a number.
		String target = System.getProperty("bookserver.host", host);
		int port = Integer.getInteger("bookserver.port", PORT);
		Socket socket = new Socket();
		try {
			// The same timeout bounds both the connect and each blocking read below.
			socket.connect(new InetSocketAddress(target, port), timeout);
			socket.setSoTimeout(timeout);
			// The whole request is sent before any reply is read.
			write(obj, socket.getOutputStream());
			UniverPacketBuilder receiver = new UniverPacketBuilder(PACKET_LEN, savePath);
			IUniverseTranObj reply = read(receiver, socket.getInputStream(), toBuffer, offset,
					length, handler);
			// Taken from the receiving builder even when toBuffer is false.
			images = receiver.getTranFileAdsList();
			return reply;
		} catch (Exception e) {
			// msg must not be null, or this line throws out of the catch.
			msg.append(e.toString());
			return null;
		} finally {
			// Close errors are ignored so they cannot replace the result or the failure already
			// recorded.
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private void write(IUniverseTranObj obj, OutputStream out)
			throws IOException, UniverseTranException {
		// savePath is passed to the sending builder as well as the receiving one.
		UniverPacketBuilder sender = new UniverPacketBuilder(PACKET_LEN, savePath);
		sender.preparePacketBuilder(obj);
		ByteBuffer packet;
		// A null packet ends the request.
		while ((packet = sender.GetTranPacket()) != null) {
			// The builder returns packets after filling them; flip makes the filled part the limit
			// so only those bytes are written.
			packet.flip();
			out.write(packet.array(), 0, packet.limit());
		}
		out.flush();
	}

	private IUniverseTranObj read(UniverPacketBuilder receiver, InputStream in, boolean toBuffer,
			Integer offset, Integer length, Handler handler)
			throws IOException, UniverseTranException {
		// The read buffer is one packet long, but a read may return fewer bytes or split a packet
		// across reads.
		byte[] chunk = new byte[PACKET_LEN];
		// Bytes the builder returned as not yet usable. They are placed ahead of the next read so
		// no partial packet is lost.
		ByteBuffer rest = null;
		while (!receiver.isCurTranFinish()) {
			int n = in.read(chunk);
			// A close before the builder reports finished becomes an exception, which exchange
			// turns into a null return.
			if (n < 0) {
				throw new EOFException("book server closed the connection");
			}
			// For example, 3000 leftover bytes and 8192 newly read give a 11192-byte buffer,
			// leftover first.
			ByteBuffer buf = ByteBuffer.allocate((rest == null ? 0 : rest.remaining()) + n);
			if (rest != null) {
				buf.put(rest);
			}
			buf.put(chunk, 0, n);
			buf.flip();
			// offset and length are used only on the buffer path. The builder's return value
			// becomes the leftover for the next round.
			rest = toBuffer ? receiver.SetRevPacketToBuff(buf, offset, length)
					: receiver.SetRevPacket(buf);
			// Sent only once the total file length is known and above zero, which also keeps the
			// division from being by zero.
			if (handler != null && receiver.getfiletotallenth() > 0) {
				Message message = handler.obtainMessage(1);
				Bundle data = new Bundle();
				// For example, 4096 bytes read of 8192 gives 50.
				data.putInt("progress",
						(int) (receiver.getCurReadSize() * 100 / receiver.getfiletotallenth()));
				message.setData(data);
				handler.sendMessage(message);
			}
		}
		return receiver.getTranObject();
	}
}
