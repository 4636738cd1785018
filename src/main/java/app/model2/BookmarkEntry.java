/*
 * Holds one bookmark's title, chapter, position, label, url and id as mutable fields;
 * BookmarkDialog reads the id and position from it.
 */
package app.model2;

public class BookmarkEntry {

	private String title;
	private int chapter;
	private int position;
	private String label;
	private String url;
	private int id;
	
	
	/**
	 * The parameter order puts position and id before label and url, which differs from the field
	 * order.
	 */
	public BookmarkEntry(String title, int chapter, int position, int id, String label,
			String url) {
		super();
		this.title = title;
		this.chapter = chapter;
		this.position = position;
		this.label = label;
		this.url = url;
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getChapter() {
		return chapter;
	}
	public void setChapter(int chapter) {
		this.chapter = chapter;
	}
	/**
	 * Widens the int field to long, so narrowing back to int, as BookmarkDialog does, loses
	 * nothing.
	 */
	public long getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	
	
	
	
}
