/*
 * Plain serializable holder for one order's identifiers, title, numeric type and count, held in
 * public fields.
 */
package app.model;

import java.io.Serializable;

public class OrderInfo implements Serializable {

	private static final long serialVersionUID = 2225758692356913256L;
	
	public String orderId;
	public String title;
	public String tradeId;
	public Integer type;
	public Integer count;

}
