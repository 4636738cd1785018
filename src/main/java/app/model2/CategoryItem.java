/*
 * Pairs a name with an integer count, both changeable after construction.
 */
package app.model2;

public class CategoryItem {

	private String name;
	private int count;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	public CategoryItem(String name, int count) {
		this.name = name;
		this.count = count;
	}
	
	
	
}
