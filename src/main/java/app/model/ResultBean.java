/*
 * Serializable result wrapper carrying a status string, a message and an untyped data payload.
 */
package app.model;

import java.io.Serializable;

public class ResultBean implements Serializable {

	private static final long serialVersionUID = -7988428557313482345L;

	public String message;
	public Object data;
	public String status;
}
