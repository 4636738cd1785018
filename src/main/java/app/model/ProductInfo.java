/*
 * Serializable holder for a product's code, name, description, image URL and an untyped list of
 * products.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable {

	private static final long serialVersionUID = 1443197261770225677L;

	public String code;
	public String name;
	public String description;
	public String imageUrl;
	public List products;
}
