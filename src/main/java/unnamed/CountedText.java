/*
 * Mutable pair of a text and an int count; text stays null and count stays 0 until set.
 */
package unnamed;

/**
 * An emoji of the chat emoji grid: its text and its image index.
 */
public class CountedText {
	private String text;
	private int count;
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
