/*
 * Holds the reply's result code and text plus account fields, each set by one setter. Several
 * values have two getters that read the same field, so both names always agree.
 */
package unnamed;

/**
 * Result of logging in or creating an account: the reply head, the account's id, face, age and
 * sex, and for a new account its account name, password and next step.
 */
public class UserBean {
	/**
	 * The code and text are kept as strings; nothing here interprets the code.
	 */
	private String resultCode;
	private String resultText;
	/**
	 * Read by both getUuid and getUserId.
	 */
	private String id;
	private String faceUrl;
	/**
	 * Read by both getAge and getUserAge; kept as text.
	 */
	private String age;
	/**
	 * Stored by setSexual and read by getSex and getUserSex.
	 */
	private String sexual;
	private String account;
	/**
	 * Stored by setPassword and returned unchanged by getPwd.
	 */
	private String password;
	/**
	 * Stored by setNext and read by getState.
	 */
	private String next;
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultText() {
		return resultText;
	}
	public void setResultText(String resultText) {
		this.resultText = resultText;
	}
	public String getUuid() {
		return id;
	}
	public String getUserId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFaceUrl() {
		return faceUrl;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public String getAge() {
		return age;
	}
	public String getUserAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getSex() {
		return sexual;
	}
	public String getUserSex() {
		return sexual;
	}
	public void setSexual(String sexual) {
		this.sexual = sexual;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getPwd() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getState() {
		return next;
	}
	public void setNext(String next) {
		this.next = next;
	}
}
