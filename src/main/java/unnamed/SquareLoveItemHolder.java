package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 爱情广场item
 * 
 */
class SquareLoveItemHolder
{
	
	/**
	 * loveImage1 爱情广场title1 图片 <br>
	 * loveImage2 爱情广场title2 图片 <br>
	 * loveText1 爱情广场text1 <br>
	 * loveText2 爱情广场text2 <br>
	 * loveText3 爱情广场text3 <br>
	 * loveText4 爱情广场text4 <br>
	 * loveText5 爱情广场text5 <br>
	 * loveText6 爱情广场text6 <br>
	 */
	ImageView loveImage1;
	/**
	 * Each field maps to the view of the same number in square_love1 (love_iv1, love_iv2, love_tv1
	 * to love_tv6).
	 */
	ImageView loveImage2;
	TextView loveText1;
	TextView loveText2;
	TextView loveText3;
	TextView loveText4;
	TextView loveText5;
	TextView loveText6;
	
}
