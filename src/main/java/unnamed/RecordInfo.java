/*
 * Holds a record id, title and date as strings, each with a plain getter and setter and no checks,
 * so all three stay null until set.
 */
package unnamed;

/**
 * Face check state and the age range of the search settings.
 */
public class RecordInfo {
	private String recordId;
	private String recordTitle;
	private String recordDate;
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public String getRecordTitle() {
		return recordTitle;
	}
	public void setRecordTitle(String recordTitle) {
		this.recordTitle = recordTitle;
	}
	public String getRecordDate() {
		return recordDate;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
}
