/*
 * Chinese user-facing texts, one for each image-loading failure type that ImageLoaderHelper maps.
 */
package unnamed;

public interface ImageErrorMessages {

	String ERROR_READ_IMAGE = "读取图片出错";
	String ERROR_DECODE_IMAGE = "图片解码出错";
	String ERROR_DOWNLOAD_DENIED = "下载图片被拒绝";
	String ERROR_OUT_OF_MEMORY = "内存溢出";
	String ERROR_UNKNOWN = "未知错误";
}
