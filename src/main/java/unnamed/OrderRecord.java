/*
 * Holds thirteen strings of one order: quantity, product, order and user ids, total and unit
 * price, currency, status, phone, address, creation and payment times, and a remark. Each field
 * has one getter and one setter with no checks or conversion, so every field stays null until set.
 */
package unnamed;

/**
 * A purchasable plan of the VIP and letter package lists.
 */
public class OrderRecord {
	/**
	 * Kept as text; a caller that combines it with unitPrice must parse both and handle null or
	 * non-numeric values.
	 */
	private String quantity;
	private String productId;
	private String orderId;
	/**
	 * Stored as given and never derived here, so nothing checks it against unitPrice times
	 * quantity.
	 */
	private String totalPrice;
	private String unitPrice;
	private String userId;
	/**
	 * A free string; no currency code or format is checked.
	 */
	private String currency;
	private String status;
	private String phone;
	private String address;
	/**
	 * createdAt and paidAt have no enforced format, and each stays null until its setter is
	 * called.
	 */
	private String createdAt;
	private String paidAt;
	private String remark;
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCreatedAt() {
		return createdAt;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	public String getPaidAt() {
		return paidAt;
	}
	public void setPaidAt(String paidAt) {
		this.paidAt = paidAt;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
