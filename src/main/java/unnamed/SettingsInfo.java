/*
 * Holds ten string values, each stored by its own setter. Most are read back through getters named
 * differently from their fields, so a maintainer must pair each setter with the getter that reads
 * its field.
 */
package unnamed;

/**
 * A gift of the gift shop.
 */
public class SettingsInfo {
	private String vibrateEnabled;
	private String soundEnabled;
	private String language;
	private String notifyEnabled;
	private String theme;
	private String fontSize;
	private String autoPlay;
	private String cacheSize;
	private String privacyLevel;
	private String version;
	public void setVibrateEnabled(String vibrateEnabled) {
		this.vibrateEnabled = vibrateEnabled;
	}
	public String getSoundEnabled() {
		return soundEnabled;
	}
	/**
	 * Returns soundEnabled, the same value as getSoundEnabled.
	 */
	public String getName() {
		return soundEnabled;
	}
	public void setSoundEnabled(String soundEnabled) {
		this.soundEnabled = soundEnabled;
	}
	public String getLanguage() {
		return language;
	}
	/**
	 * Returns language, the same value as getLanguage.
	 */
	public String getIcon() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getNotifyEnabled() {
		return notifyEnabled;
	}
	public void setNotifyEnabled(String notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}
	/**
	 * Returns theme, set by setTheme.
	 */
	public String getDescription() {
		return theme;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	/**
	 * Returns fontSize, set by setFontSize.
	 */
	public String getPrice() {
		return fontSize;
	}
	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}
	/**
	 * Returns autoPlay, set by setAutoPlay.
	 */
	public String getPoints() {
		return autoPlay;
	}
	public void setAutoPlay(String autoPlay) {
		this.autoPlay = autoPlay;
	}
	/**
	 * Returns cacheSize, set by setCacheSize.
	 */
	public String getCharm() {
		return cacheSize;
	}
	public void setCacheSize(String cacheSize) {
		this.cacheSize = cacheSize;
	}
	public void setPrivacyLevel(String privacyLevel) {
		this.privacyLevel = privacyLevel;
	}
	/**
	 * Returns version, set by setVersion.
	 */
	public String getNum() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
