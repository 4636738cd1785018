package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AlipayResultTest {

	@Test
	public void statusIsKnownAfterParse() {
		AlipayResult paid = new AlipayResult("resultStatus={9000};memo={};result={success=\"true\"}");
		paid.parse();
		assertEquals("9000", paid.getResultStatus());

		AlipayResult cancelled = new AlipayResult("resultStatus={6001};memo={cancelled};result={}");
		cancelled.parse();
		assertEquals("6001", cancelled.getResultStatus());
	}

	@Test
	public void statusIsKnownAfterGetResult() {
		AlipayResult paid = new AlipayResult("resultStatus={9000};memo={};result={success=\"true\"}");
		assertEquals("success=\"true\"", paid.getResult());
		assertEquals("9000", paid.getResultStatus());
	}

	@Test
	public void malformedAnswerHasNoStatus() {
		AlipayResult broken = new AlipayResult("resultStatus=9000;memo");
		broken.parse();
		assertNull(broken.getResultStatus());
	}
}
