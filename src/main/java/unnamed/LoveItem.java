/*
 * Holds nine strings for one entry: an id, a nickname, hometown and logo url for each of two
 * people, a title and a description. The numbered getters read them by position: text1 and text2
 * are the first nickname and hometown, text3 and text4 the second person's, text5 the title and
 * text6 the description. Each logo url has two getter names, getImage1Url and getImageUrl1 for the
 * first, getImage2Url and getImageUrl2 for the second.
 */
package unnamed;

/**
 * A couple of the love-show list.
 */
public class LoveItem {
	/**
	 * id can be set but has no getter.
	 */
	private String id;
	private String boyNickname;
	private String boyHometown;
	private String boyLogoUrl;
	private String girlNickname;
	private String girlHometown;
	private String girlLogoUrl;
	private String title;
	private String desc;
	public void setId(String id) {
		this.id = id;
	}
	public String getText1() {
		return boyNickname;
	}
	public void setBoyNickname(String boyNickname) {
		this.boyNickname = boyNickname;
	}
	public String getText2() {
		return boyHometown;
	}
	public void setBoyHometown(String boyHometown) {
		this.boyHometown = boyHometown;
	}
	public String getImage1Url() {
		return boyLogoUrl;
	}
	public String getImageUrl1() {
		return boyLogoUrl;
	}
	public void setBoyLogoUrl(String boyLogoUrl) {
		this.boyLogoUrl = boyLogoUrl;
	}
	public String getText3() {
		return girlNickname;
	}
	public void setGirlNickname(String girlNickname) {
		this.girlNickname = girlNickname;
	}
	public String getText4() {
		return girlHometown;
	}
	public void setGirlHometown(String girlHometown) {
		this.girlHometown = girlHometown;
	}
	public String getImage2Url() {
		return girlLogoUrl;
	}
	public String getImageUrl2() {
		return girlLogoUrl;
	}
	public void setGirlLogoUrl(String girlLogoUrl) {
		this.girlLogoUrl = girlLogoUrl;
	}
	public String getText5() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getText6() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
