/*
 * Holds nine strings of one order: ids, pay status, prices, receiver, product, pay time and
 * quantity. All nine are set through setters.
 */
package unnamed;

/**
 * A recent visitor of a user's profile.
 */
public class OrderDetail {
	private String orderId;
	private String payStatus;
	private String totalPrice;
	private String receiver;
	private String productId;
	private String payTime;
	private String productName;
	private String unitPrice;
	private String quantity;
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	/**
	 * The only getter returns productId, so whatever setProductId stored is what callers read as
	 * the avatar url.
	 */
	public String getAvatarUrl() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
