package unnamed;

/**
 * Booking order holder. The start, end and status values are kept as raw strings, so this class
 * never checks their order or format.
 */
public class Order {
	private String OrderId;
    private String RoomId;
	private String StartBook;
	private String EndBook;
	private String Status;
	public String getOrderId() {
		return OrderId;
	}
	public void setOrderId(String order) {
		OrderId = order;
	}
	public String getRoomId() {
		return RoomId;
	}
	public void setRoomId(String roomId) {
		RoomId = roomId;
	}
	public String getStartBook() {
		return StartBook;
	}
	public void setStartBook(String startBook) {
		StartBook = startBook;
	}
	public String getEndBook() {
		return EndBook;
	}
	public void setEndBook(String endBook) {
		EndBook = endBook;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}

}
