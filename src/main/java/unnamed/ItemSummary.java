/*
 * A plain holder of subtitle, title and image url strings, each with a setter and a getter and no
 * checks, so every field stays null until set.
 */
package unnamed;

/**
 * A banner: its link, image and title.
 */
public class ItemSummary {
	private String subtitle;
	private String title;
	private String imageUrl;
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getTitle() {
		return title;
	}
	public String getImageUrl() {
		return imageUrl;
	}
}
