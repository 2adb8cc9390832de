/*
 * Holds id, content and type; only content can be read back, through getText.
 */
package unnamed;

/**
 * A quick reply of the chat screen.
 */
public class QuickReplyItem {
	private String id;
	private String content;
	private String type;
	public void setId(String id) {
		this.id = id;
	}
	public String getText() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setType(String type) {
		this.type = type;
	}
}
