package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 积分商城item
 * 
 */
class ScoreMallItemHolder
{
	/**
	 * This keeps a reference to the adapter that created the holder.
	 */
	final ScoreMallAdapter adapter;
	
	ScoreMallItemHolder (ScoreMallAdapter adapter){
		this.adapter = adapter;
	}
	
	/**
	 * productImage 商品图片 <br>
	 * nameText 商品名称 <br>
	 * costText 所需积分 <br>
	 * leftText 剩余 <br>
	 */
	ImageView productImage;
	/**
	 * Bound in getView on every row bind, not just on inflation.
	 */
	TextView leftText;
	TextView nameText;
	TextView costText;
	
}
