/*
 * A result string whose last field has no equals sign must leave the status null after parse.
 */
package pay;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AlipayResultTest {

	@Test
	public void malformedAnswerHasNoStatus() {
		AlipayResult broken = new AlipayResult("resultStatus=9000;memo");
		broken.parse();
		assertNull(broken.getResultStatus());
	}
}
