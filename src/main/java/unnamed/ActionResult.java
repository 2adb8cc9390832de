/*
 * Holds six permission flags as strings, and most of them can be read through more than one
 * getter. Each getter returns its field unchanged, and every flag stays null until its setter
 * runs. Calling "1".equals on a flag avoids a null dereference.
 */
package unnamed;

/**
 * Which actions the current user may take ("1" allowed): view details, chat, see photos, hear
 * the voice greeting, and the profile and face checks before writing a message.
 */
public class ActionResult {
	private String baseInfo;
	private String face;
	private String photo;
	private String voice;
	private String msgBaseInfo;
	private String msgFace;
	/**
	 * baseInfo can be read only through this getter.
	 */
	public String getViewPermission() {
		return baseInfo;
	}
	public void setBaseInfo(String baseInfo) {
		this.baseInfo = baseInfo;
	}
	/**
	 * face is returned by four getters, getChatPermission, getChatStatus, getChatAllowed and
	 * getStatus, which always agree.
	 */
	public String getChatPermission() {
		return face;
	}
	public String getChatStatus() {
		return face;
	}
	public String getChatAllowed() {
		return face;
	}
	public String getStatus() {
		return face;
	}
	public void setFace(String face) {
		this.face = face;
	}
	/**
	 * photo backs both getPhotoStatus and getPicAllowed.
	 */
	public String getPhotoStatus() {
		return photo;
	}
	public String getPicAllowed() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	/**
	 * voice backs getSoundStatus, getSoundAllowed and getVoicePermission.
	 */
	public String getSoundStatus() {
		return voice;
	}
	public String getSoundAllowed() {
		return voice;
	}
	public String getVoicePermission() {
		return voice;
	}
	public void setVoice(String voice) {
		this.voice = voice;
	}
	/**
	 * msgBaseInfo backs getInfoState and getInfoStatus, and msgFace backs getPicState and
	 * getPicStatus.
	 */
	public String getInfoState() {
		return msgBaseInfo;
	}
	public String getInfoStatus() {
		return msgBaseInfo;
	}
	public void setMsgBaseInfo(String msgBaseInfo) {
		this.msgBaseInfo = msgBaseInfo;
	}
	public String getPicState() {
		return msgFace;
	}
	public String getPicStatus() {
		return msgFace;
	}
	public void setMsgFace(String msgFace) {
		this.msgFace = msgFace;
	}
}
