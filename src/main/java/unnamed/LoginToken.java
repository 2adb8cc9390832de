/*
 * Holds two strings, token and expireTime. getStatus returns the same value as getToken, and
 * getContent the same as getExpireTime, so each field is readable under either name.
 */
package unnamed;

/**
 * Result of an action request: the result code and its message.
 */
public class LoginToken {
	private String token;
	private String expireTime;
	public String getToken() {
		return token;
	}
	public String getStatus() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getExpireTime() {
		return expireTime;
	}
	public String getContent() {
		return expireTime;
	}
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
}
