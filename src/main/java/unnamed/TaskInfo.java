/*
 * Holds eight strings set through setters; description, title, taskId and reporter come back
 * unchanged through getters of the same name. SharedLists.pendingItems and historyItems hold
 * instances of it.
 */
package unnamed;

/**
 * A photo of my album list.
 */
public class TaskInfo {
	private String description;
	private String assignee;
	/**
	 * A date kept as text; no format is parsed or checked here.
	 */
	private String dueDate;
	private String status;
	/**
	 * Kept as text, so nothing here orders tasks by it.
	 */
	private String priority;
	private String title;
	private String taskId;
	private String reporter;
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public String getReporter() {
		return reporter;
	}
	public void setReporter(String reporter) {
		this.reporter = reporter;
	}
}
