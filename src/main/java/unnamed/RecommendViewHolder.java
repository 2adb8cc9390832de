package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the row's views so recycled rows skip findViewById.
 */
class RecommendViewHolder {
	ImageView avatar; //头像
	ImageView vipBadge; //VIP标志
	ImageView callButton; //打招呼按钮
	ImageView photoIcon; //相册图标
	TextView nameText; //昵称
	TextView ageText; //年龄
	TextView addressText;// 地址
	TextView photoCountText; //照片数量
	TextView heightText; //身高
	TextView moneyText; //金额
	TextView requirementText; //需求内容
	TextView skillText; //技能
	LinearLayout requirementLayout; //需求布局
	LinearLayout skillLayout; //技能布局
}
