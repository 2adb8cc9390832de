package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache for one gift row, kept in the row's tag.
 */
class GiftViewHolder {

	ImageView icon;// 礼物图片
	TextView nameView;// 名字
	TextView descView;// 描述
	TextView priceView;// 价格
	TextView pointsView;// 将获得积分
	TextView charmView;// 魅力
	TextView numView;// 数量
}
