/*
 * Plain holder of fifteen strings, one per column of chats. The accessor names differ from the
 * field names: each getter and setter pair reads and writes the field shown in its code. The
 * column a value lands in therefore follows the field, not the accessor name.
 */
package unnamed;

/**
 * One row of the "chats" table. Each field is named after the column it is stored in; the
 * accessors keep the names that ChatDatabase and the chat screens call.
 */
public class ChatMessage {
	/**
	 * Holds the _id column as text.
	 */
	private String rowId;
	private String uuid;
	private String tuid;
	private String nickname;
	private String msgContent;
	private String msgTime;
	private String faceUrl;
	private String sendType;
	private String pstatus;
	private String pk;
	private String msgType;
	private String fileUrl;
	private String clickType;
	private String clickWord;
	private String srcPath;
	public String getPrimaryKey() {
		return rowId;
	}
	public void setPrimaryKey(String rowId) {
		this.rowId = rowId;
	}
	/**
	 * getZdType and setZdType use the uuid field.
	 */
	public String getZdType() {
		return uuid;
	}
	public void setZdType(String uuid) {
		this.uuid = uuid;
	}
	/**
	 * getHighlightUrl and setHighlightUrl use the tuid field.
	 */
	public String getHighlightUrl() {
		return tuid;
	}
	public void setHighlightUrl(String tuid) {
		this.tuid = tuid;
	}
	public String getZdWord() {
		return nickname;
	}
	public void setZdWord(String nickname) {
		this.nickname = nickname;
	}
	/**
	 * getReadFlag and setReadFlag use msgContent, and the delete-flag pair uses msgTime.
	 */
	public String getReadFlag() {
		return msgContent;
	}
	public void setReadFlag(String msgContent) {
		this.msgContent = msgContent;
	}
	public String getDeleteFlag() {
		return msgTime;
	}
	public void setDeleteFlag(String msgTime) {
		this.msgTime = msgTime;
	}
	/**
	 * getSourcePath and setSourcePath use faceUrl.
	 */
	public String getSourcePath() {
		return faceUrl;
	}
	public void setSourcePath(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public String getHighlightType() {
		return sendType;
	}
	public void setHighlightType(String sendType) {
		this.sendType = sendType;
	}
	/**
	 * getSendTime and setSendTime use pstatus.
	 */
	public String getSendTime() {
		return pstatus;
	}
	public void setSendTime(String pstatus) {
		this.pstatus = pstatus;
	}
	public String getConversationId() {
		return pk;
	}
	public void setConversationId(String pk) {
		this.pk = pk;
	}
	/**
	 * The sender and receiver uuid accessors use msgType and fileUrl.
	 */
	public String getSenderUuid() {
		return msgType;
	}
	public void setSenderUuid(String msgType) {
		this.msgType = msgType;
	}
	public String getReceiverUuid() {
		return fileUrl;
	}
	public void setReceiverUuid(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	public String getSenderNickname() {
		return clickType;
	}
	public void setSenderNickname(String clickType) {
		this.clickType = clickType;
	}
	public String getSenderFaceUrl() {
		return clickWord;
	}
	public void setSenderFaceUrl(String clickWord) {
		this.clickWord = clickWord;
	}
	/**
	 * getContent, setContent and setExtra all share srcPath, so setExtra overwrites the content.
	 */
	public String getContent() {
		return srcPath;
	}
	public void setContent(String srcPath) {
		this.srcPath = srcPath;
	}
	public void setExtra(String srcPath) {
		this.srcPath = srcPath;
	}
}
