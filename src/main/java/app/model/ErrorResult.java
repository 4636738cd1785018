/*
 * An immutable error value, built only through create, holding a numeric code and a message.
 */
package app.model;

/**
 * A failed request: code (-1 no network, -2 network or HTTP status) and message.
 */
public class ErrorResult {

	public final int code;
	public final String message;

	private ErrorResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public static ErrorResult create(int code, String message) {
		return new ErrorResult(code, message);
	}

	@Override
	public String toString() {
		// For example, create(-1, "offline") prints as "-1 offline".
		return code + " " + message;
	}
}
