/*
 * Holds a period's end time, start time, duration and status as strings. The getters return them
 * as set, and nothing checks that the end follows the start or that the duration matches them.
 */
package unnamed;

/**
 * An account registered on this device: account, id, password and nickname.
 */
public class VipPeriod {
	private String endTime;
	private String startTime;
	private String duration;
	private String status;
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
