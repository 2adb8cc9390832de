/*
 * Plain holder for an entry's content, time and id, kept exactly as given with no parsing or
 * checks; each stays null until its setter runs.
 */
package unnamed;

/**
 * An event entry of the home screen.
 */
public class CommentInfo {
	private String commentContent;
	private String commentTime;
	private String commentId;
	public String getCommentContent() {
		return commentContent;
	}
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public String getCommentTime() {
		return commentTime;
	}
	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}
	public String getCommentId() {
		return commentId;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
}
