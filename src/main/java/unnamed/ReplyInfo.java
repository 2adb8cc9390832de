/*
 * Holds a reply id, content and time. replyContent is read as both getReplyContent and getCode,
 * and replyTime as both getReplyTime and getName, so each pair returns the same value.
 */
package unnamed;

/**
 * A city of the region list: the id of its province, its own code and its name.
 */
public class ReplyInfo {
	private String replyId;
	private String replyContent;
	private String replyTime;
	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}
	public String getReplyContent() {
		return replyContent;
	}
	public String getCode() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	public String getReplyTime() {
		return replyTime;
	}
	public String getName() {
		return replyTime;
	}
	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}
}
