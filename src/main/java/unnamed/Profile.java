package unnamed;

/**
 * Plain holder for nine profile fields, all kept as strings. Values such as birthday or the
 * join-school flag are never parsed here, so callers must agree on their format.
 */
public class Profile {
	private String Email;
	private String Postcode;
	private String IfJoinSchool;
	private String Marriage;
	private String BestThing;
	private String Gender;
	private String Nickname;
	private String Birthday;
	private String Telephone;


	/**
	 * Getters return null until the matching setter has run.
	 */
	public String getTelephone() {
		return this.Telephone;
	}

	public void setTelephone(String Telephone) {
		this.Telephone= Telephone;
	}
	
	public String getEmail() {
		return this.Email;
	}

	public void setEmail(String Email) {
		this.Email= Email;
	}
	
	public String getPostcode() {
		return Postcode;
	}
	public void setPostcode(String Postcode) {
		this.Postcode = Postcode;
	}
	public String getIfJoinSchool() {
		return IfJoinSchool;
	}
	public void setIfJoinSchool(String ifJoinSchool) {
		IfJoinSchool = ifJoinSchool;
	}
	public String getMarriage() {
		return Marriage;
	}
	public void setMarriage(String Marriage) {
		this.Marriage= Marriage;
	}
	public String getBestThing() {
		return this.BestThing;
	}
	public void setBestThing(String BestThing) {
		this.BestThing= BestThing;
	}
	public String getGender() {
		return this.Gender;
	}
	public void setGender(String Gender) {
		this.Gender= Gender;
	}
	public String getNickname() {
		return this.Nickname;
	}
	public void setNickname(String Nickname) {
		this.Nickname= Nickname;
	}
	public String getBirthday() {
		return this.Birthday;
	}
	public void setBirthday(String Birthday) {
		this.Birthday= Birthday;
	}
}
