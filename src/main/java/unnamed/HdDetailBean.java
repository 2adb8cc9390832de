/*
 * Mutable holder of a question, its id, an image URL and three answer options, all strings that
 * stay null until set. Each field has one setter and one getter that store or return the value
 * unchanged.
 */
package unnamed;

/**
 * A question of the registration questionnaire.
 */
public class HdDetailBean {
	private String faceUrl;
	private String id;
	private String question;
	/**
	 * There are exactly three option slots; a fourth choice has nowhere to go.
	 */
	private String option1;
	private String option2;
	private String option3;
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public void setOption1(String option1) {
		this.option1 = option1;
	}
	public void setOption2(String option2) {
		this.option2 = option2;
	}
	public void setOption3(String option3) {
		this.option3 = option3;
	}
	public String getFaceUrl() {
		return faceUrl;
	}
	public String getId() {
		return id;
	}
	public String getQuestion() {
		return question;
	}
	public String getOption1() {
		return option1;
	}
	public String getOption2() {
		return option2;
	}
	public String getOption3() {
		return option3;
	}
}
