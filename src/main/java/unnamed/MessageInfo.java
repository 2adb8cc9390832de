/*
 * Holds one message as five strings: receiver, send time, message type, content and sender, each
 * with a plain getter and setter. No format is enforced on sendTime, so ordering or date math is
 * up to the reader, and every field stays null until set.
 */
package unnamed;

/**
 * Account verification state: email, phone, real name and the related flags.
 */
public class MessageInfo {
	private String receiver;
	private String sendTime;
	private String messageType;
	private String content;
	private String sender;
	public String getReceiver() {
		return receiver;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public String getSendTime() {
		return sendTime;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getSender() {
		return sender;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
}
