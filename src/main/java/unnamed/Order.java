package unnamed;

/**
 * Brief profile of a matched user. Age and star are kept as raw strings, so this class never checks
 * their format.
 */
public class Order {
	private String Uuid;
    private String Name;
	private String FaceUrl;
	private String Age;
	private String Star;
	public String getUuid() {
		return Uuid;
	}
	public void setUuid(String uuid) {
		Uuid = uuid;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getFaceUrl() {
		return FaceUrl;
	}
	public void setFaceUrl(String faceUrl) {
		FaceUrl = faceUrl;
	}
	public String getAge() {
		return Age;
	}
	public void setAge(String age) {
		Age = age;
	}
	public String getStar() {
		return Star;
	}
	public void setStar(String star) {
		Star = star;
	}
	public String getAvatarUrl() {
		return FaceUrl;
	}
	public String getId() {
		return Uuid;
	}
	public String getNickname() {
		return Name;
	}
	public String getStage() {
		return Star;
	}
	public String getUserId() {
		return Uuid;
	}
}
