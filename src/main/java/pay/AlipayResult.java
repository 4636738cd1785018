/*
 * Parses the answer string of an Alipay payment into its resultStatus and result parts. getResult
 * parses on each call, while getResultStatus only returns what the last parse stored.
 */
package pay;

/**
 * The answer of an Alipay payment: "resultStatus={9000};memo={...};result={...}". Status "9000"
 * alone means paid.
 */
public class AlipayResult {

	private final String raw;
	private String resultStatus;
	private String result;

	public AlipayResult(String raw) {
		this.raw = raw;
	}

	/**
	 * Reads each "key={value}" part; a malformed answer leaves the status null.
	 */
	public void parse() {
		// Cleared first, so a second parse never keeps values from the first.
		resultStatus = null;
		result = null;
		// A null answer leaves both fields null.
		if (raw == null) {
			return;
		}
		// Values that contain ';' are cut here. The resulting pieces lack "={" or a closing "}",
		// so they are skipped.
		for (String part : raw.split(";")) {
			int open = part.indexOf("={");
			// For example, "resultStatus={9000}" passes this check and "memo=" does not. Keys are
			// compared exactly, and a later repeat of a key overwrites the earlier one.
			if (open < 0 || !part.endsWith("}")) {
				continue;
			}
			String key = part.substring(0, open);
			// Drops the "={" and the final "}": "result={ok}" gives "ok".
			String value = part.substring(open + 2, part.length() - 1);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("result")) {
				result = value;
			}
		}
	}

	/**
	 * Parses the answer and gives its result part.
	 */
	public String getResult() {
		// Also sets resultStatus, so calling getResult first makes getResultStatus meaningful.
		parse();
		return result;
	}

	/**
	 * Null until parse or getResult has run.
	 */
	public String getResultStatus() {
		return resultStatus;
	}
}
