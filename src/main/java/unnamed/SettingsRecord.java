/*
 * A plain holder of twenty settings, all kept as strings. Each setter stores its argument
 * unchanged and each getter returns its field unchanged, with no parsing, defaults or validation,
 * so a field that was never set reads as null.
 */
package unnamed;

/**
 * My own account summary, as the Me tab shows it.
 */
public class SettingsRecord {
	private String headerId;
	/**
	 * An interval kept as text; any numeric use has to parse it and handle null or non-digit
	 * values.
	 */
	private String syncInterval;
	private String backupPath;
	/**
	 * This flag, like vibrateEnabled, darkMode, wifiOnly and soundEnabled, is a string rather than
	 * a boolean, so any test of it is a string comparison.
	 */
	private String notifyEnabled;
	private String vibrateEnabled;
	private String fontSize;
	private String darkMode;
	private String wifiOnly;
	private String soundEnabled;
	/**
	 * A timeout stored as text, with no unit or range check here.
	 */
	private String lockTimeout;
	private String proxyHost;
	private String language;
	/**
	 * Kept apart from proxyHost and stored as a string, so nothing here checks that it is a valid
	 * port number.
	 */
	private String proxyPort;
	private String logLevel;
	/**
	 * A limit kept as text; this class does not fix its unit.
	 */
	private String cacheLimit;
	private String timezone;
	private String startPage;
	/**
	 * Stored and returned exactly as set, with no masking or transformation.
	 */
	private String pinCode;
	/**
	 * A timestamp held in whatever text format the setter received; nothing here parses or
	 * compares it.
	 */
	private String lastUpdated;
	private String version;
	public String getHeaderId() {
		return headerId;
	}
	public void setHeaderId(String headerId) {
		this.headerId = headerId;
	}
	public void setSyncInterval(String syncInterval) {
		this.syncInterval = syncInterval;
	}
	public void setBackupPath(String backupPath) {
		this.backupPath = backupPath;
	}
	public String getNotifyEnabled() {
		return notifyEnabled;
	}
	public void setNotifyEnabled(String notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}
	public void setVibrateEnabled(String vibrateEnabled) {
		this.vibrateEnabled = vibrateEnabled;
	}
	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}
	public String getDarkMode() {
		return darkMode;
	}
	public void setDarkMode(String darkMode) {
		this.darkMode = darkMode;
	}
	public String getWifiOnly() {
		return wifiOnly;
	}
	public void setWifiOnly(String wifiOnly) {
		this.wifiOnly = wifiOnly;
	}
	public String getSoundEnabled() {
		return soundEnabled;
	}
	public void setSoundEnabled(String soundEnabled) {
		this.soundEnabled = soundEnabled;
	}
	public String getLockTimeout() {
		return lockTimeout;
	}
	public void setLockTimeout(String lockTimeout) {
		this.lockTimeout = lockTimeout;
	}
	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getProxyPort() {
		return proxyPort;
	}
	public void setProxyPort(String proxyPort) {
		this.proxyPort = proxyPort;
	}
	public String getLogLevel() {
		return logLevel;
	}
	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}
	public void setCacheLimit(String cacheLimit) {
		this.cacheLimit = cacheLimit;
	}
	public String getTimezone() {
		return timezone;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	public String getStartPage() {
		return startPage;
	}
	public void setStartPage(String startPage) {
		this.startPage = startPage;
	}
	public String getPinCode() {
		return pinCode;
	}
	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}
	public String getLastUpdated() {
		return lastUpdated;
	}
	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
