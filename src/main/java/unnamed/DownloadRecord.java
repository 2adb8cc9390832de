/*
 * Mutable pair linking a download's local file path to the list row it was started from; position
 * defaults to 0.
 */
package unnamed;

/**
 * A download started from the app list: the file and the list row.
 */
public class DownloadRecord {
	private String filePath;
	private int position;
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
}
