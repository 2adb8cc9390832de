package unnamed;

/**
 * Plain holder for the nine fields of the update check, all kept as strings. Values such as the
 * versions or the update type are never parsed here, so callers must agree on their format.
 */
public class Profile {
	private String RstCode;
	private String RstText;
	private String UpdateType;
	private String TarVersion;
	private String ShowVersion;
	private String DownloadUrl;
	private String Title;
	private String Content;
	private String Fmd5;


	/**
	 * Getters return null until the matching setter has run.
	 */
	public String getFmd5() {
		return this.Fmd5;
	}

	public void setFmd5(String Fmd5) {
		this.Fmd5= Fmd5;
	}
	
	public String getRstCode() {
		return this.RstCode;
	}

	public void setRstCode(String RstCode) {
		this.RstCode= RstCode;
	}
	
	public String getRstText() {
		return RstText;
	}
	public void setRstText(String RstText) {
		this.RstText = RstText;
	}
	public String getUpdateType() {
		return UpdateType;
	}
	public void setUpdateType(String updateType) {
		UpdateType = updateType;
	}
	public String getTarVersion() {
		return TarVersion;
	}
	public void setTarVersion(String TarVersion) {
		this.TarVersion= TarVersion;
	}
	public String getShowVersion() {
		return this.ShowVersion;
	}
	public void setShowVersion(String ShowVersion) {
		this.ShowVersion= ShowVersion;
	}
	public String getDownloadUrl() {
		return this.DownloadUrl;
	}
	public void setDownloadUrl(String DownloadUrl) {
		this.DownloadUrl= DownloadUrl;
	}
	public String getTitle() {
		return this.Title;
	}
	public void setTitle(String Title) {
		this.Title= Title;
	}
	public String getContent() {
		return this.Content;
	}
	public void setContent(String Content) {
		this.Content= Content;
	}
	public String getUpgradeMessage() {
		return Content;
	}
	public String getUpgradeType() {
		return UpdateType;
	}
}
