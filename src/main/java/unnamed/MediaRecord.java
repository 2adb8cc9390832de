/*
 * Holds five strings of one media entry: id, artist, title, mime type and size, each with a plain
 * getter and setter. size stays text, so any numeric use must parse it and handle a null or
 * non-numeric value.
 */
package unnamed;

/**
 * A user of my follow list.
 */
public class MediaRecord {
	private String mediaId;
	private String artist;
	private String title;
	private String mimeType;
	private String size;
	public String getMediaId() {
		return mediaId;
	}
	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}
	public String getArtist() {
		return artist;
	}
	public void setArtist(String artist) {
		this.artist = artist;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMimeType() {
		return mimeType;
	}
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
}
