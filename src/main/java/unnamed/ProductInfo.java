/*
 * Holds sixteen strings of one product behind getters that share the field names. No field is
 * assigned in this class, so each getter returns null unless the field is written from outside it.
 */
package unnamed;

/**
 * A user row of the home list.
 */
public class ProductInfo {
	private String productId;
	private String productName;
	/**
	 * Prices are text; a caller comparing price with originalPrice must parse both and handle
	 * null.
	 */
	private String price;
	private String originalPrice;
	private String reviewCount;
	private String status;
	/**
	 * rating, reviewCount and stock are also text with no range or format checked.
	 */
	private String rating;
	private String category;
	private String brand;
	private String stock;
	private String description;
	private String detailUrl;
	private String createTime;
	private String updateTime;
	private String tag;
	private String imageUrl;
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getPrice() {
		return price;
	}
	public String getOriginalPrice() {
		return originalPrice;
	}
	public String getReviewCount() {
		return reviewCount;
	}
	public String getStatus() {
		return status;
	}
	public String getRating() {
		return rating;
	}
	public String getCategory() {
		return category;
	}
	public String getBrand() {
		return brand;
	}
	public String getStock() {
		return stock;
	}
	public String getDescription() {
		return description;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getTag() {
		return tag;
	}
	public String getImageUrl() {
		return imageUrl;
	}
}
