/*
 * Checks that the stream of two byte parts yields "abc" in order, then keeps returning -1 on every
 * read past the end.
 */
package net.velsania;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;

import org.junit.Test;

public class CompositeContentTest {
	@Test
	public void bodyOfTwoPartsStaysAtItsEnd() throws Throwable {
		InputStream in = new CompositeContent().addPart(new ByteArrayContent().append("ab".getBytes()))
				.addPart(new ByteArrayContent().append("c".getBytes())).toEntity().getContent();
		for (char c : "abc".toCharArray())
			assertEquals(c, in.read());
		assertEquals(-1, in.read());
		assertEquals(-1, in.read());
	}
}
