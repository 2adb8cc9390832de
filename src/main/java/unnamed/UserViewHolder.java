package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a grid row's views in the view tag so findViewById runs once per row.
 */
class UserViewHolder {

	ImageView avatar;// user 头像
	TextView nameView;// 名字
	TextView moneyView;// 魅力值
	ImageView vipIcon;// vip标记
	TextView ageView;// 年龄
	ImageView extraIcon;
	TextView addressView;// 地区
	TextView rankView;// 排名
    LinearLayout contentLayout;
}
