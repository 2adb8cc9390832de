/*
 * Mutable holder of six string fields, each null until set. Many getters share each field, so
 * different callers can read the same value under their own names. Every getter returns its field
 * unchanged.
 */
package unnamed;

/**
 * Greeting state returned by the hi-status request: the greeting file, type, word and state,
 * and the result type and message that route a refused greeting.
 */
public class GreetResult {
	/**
	 * Each field has exactly one setter and no other writer, so a value read back is always the
	 * last one set, or null.
	 */
	private String hiFile;
	private String hiType;
	private String hiWord;
	private String hiState;
	private String resultType;
	private String resultMsg;
	/**
	 * The eight getters from getFileUrl to getContent all read hiFile, so setHiFile changes every
	 * one of them.
	 */
	public String getFileUrl() {
		return hiFile;
	}
	public String getUrl() {
		return hiFile;
	}
	public String getMediaUrl() {
		return hiFile;
	}
	public String getContentUrl() {
		return hiFile;
	}
	public String getGreetContent() {
		return hiFile;
	}
	public String getFaceUrl() {
		return hiFile;
	}
	public String getReceiverUuid() {
		return hiFile;
	}
	public String getContent() {
		return hiFile;
	}
	public void setHiFile(String hiFile) {
		this.hiFile = hiFile;
	}
	/**
	 * The eight getters from getType to getSenderUuid read hiType; getUuid and getSenderUuid
	 * therefore return whatever setHiType stored.
	 */
	public String getType() {
		return hiType;
	}
	public String getKind() {
		return hiType;
	}
	public String getMediaType() {
		return hiType;
	}
	public String getMessageType() {
		return hiType;
	}
	public String getMsgType() {
		return hiType;
	}
	public String getGreetType() {
		return hiType;
	}
	public String getUuid() {
		return hiType;
	}
	public String getSenderUuid() {
		return hiType;
	}
	public void setHiType(String hiType) {
		this.hiType = hiType;
	}
	/**
	 * The five getters from getReadFlag to getMessageId read hiWord.
	 */
	public String getReadFlag() {
		return hiWord;
	}
	public String getPayload() {
		return hiWord;
	}
	public String getMsgContent() {
		return hiWord;
	}
	public String getSourceId() {
		return hiWord;
	}
	public String getMessageId() {
		return hiWord;
	}
	public void setHiWord(String hiWord) {
		this.hiWord = hiWord;
	}
	/**
	 * The eleven getters from getStatus to getPromptFlag read hiState.
	 */
	public String getStatus() {
		return hiState;
	}
	public String getCustomGreet() {
		return hiState;
	}
	public String getGreetingStatus() {
		return hiState;
	}
	public String getResult() {
		return hiState;
	}
	public String getGreetSetting() {
		return hiState;
	}
	public String getFlag() {
		return hiState;
	}
	public String getGreetFlag() {
		return hiState;
	}
	public String getSoundStatus() {
		return hiState;
	}
	public String getSoundFlag() {
		return hiState;
	}
	public String getVoiceFlag() {
		return hiState;
	}
	public String getPromptFlag() {
		return hiState;
	}
	/**
	 * Setting hiState to null makes all eleven state getters return null together.
	 */
	public void setHiState(String hiState) {
		this.hiState = hiState;
	}
	/**
	 * The nine getters from getResultType to getOpen read resultType.
	 */
	public String getResultType() {
		return resultType;
	}
	public String getStatusCode() {
		return resultType;
	}
	public String getActionType() {
		return resultType;
	}
	public String getAction() {
		return resultType;
	}
	public String getCode() {
		return resultType;
	}
	public String getSignStartFlag() {
		return resultType;
	}
	public String getJumpCode() {
		return resultType;
	}
	public String getResultCode() {
		return resultType;
	}
	public String getOpen() {
		return resultType;
	}
	public void setResultType(String resultType) {
		this.resultType = resultType;
	}
	/**
	 * The nine getters from getResultText to getNotice read resultMsg.
	 */
	public String getResultText() {
		return resultMsg;
	}
	public String getStatusText() {
		return resultMsg;
	}
	public String getActionText() {
		return resultMsg;
	}
	public String getName() {
		return resultMsg;
	}
	public String getStartText() {
		return resultMsg;
	}
	public String getJumpText() {
		return resultMsg;
	}
	public String getValue() {
		return resultMsg;
	}
	public String getText() {
		return resultMsg;
	}
	public String getNotice() {
		return resultMsg;
	}
	/**
	 * A null resultMsg likewise makes every text getter return null.
	 */
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
