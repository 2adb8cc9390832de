/*
 * Binds a list of Contact entries to gift rows, each showing a count and a bitmap. The bitmap is
 * loaded through FileUtils using a key cut out of the entry's gift text. Rows are recycled through
 * a GiftViewHolder3 kept as the view's tag, so each view is inflated and looked up only once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;

public class GiftAdapter2 extends BaseAdapter {
	private Context context;
	private ArrayList<Contact> gifts;
	private LayoutInflater inflater;

	public GiftAdapter2(Context context,ArrayList<Contact> gifts){
		this.context = context;
		this.gifts = gifts;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Takes the text between the first '[' and the next ']' as the bitmap key, e.g. "rose[12]"
	 * gives "12". Gift text with no '[' makes the [1] index throw ArrayIndexOutOfBoundsException.
	 */
	private Bitmap decodeGiftBitmap(String gift){
		String str = gift.split("\\[")[1].split("\\]")[0];
		return FileUtils.loadGiftBitmap(str);
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder3 holder;
		if(convertView == null){
			holder = new GiftViewHolder3();
			convertView = inflater.inflate(R.layout.usergift_item, null);
			convertView.setTag(holder);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_gift_num);
			holder.giftImage = (ImageView) convertView.findViewById(R.id.user_gift_item_iv);
		}else{
			holder = (GiftViewHolder3) convertView.getTag();
		}
		Contact item = gifts.get(position);
		holder.countText.setText(item.getGiftCount());
		//绑定数据
		Bitmap bitmap = decodeGiftBitmap(item.getGiftText());
		// When the loader returns null, the default drawable is set, so a recycled row never keeps
		// the previous gift's image.
		if(bitmap != null){
			holder.giftImage.setImageBitmap(bitmap);
		}else{
			holder.giftImage.setImageResource(R.drawable.moren);
		}
		return convertView;
	}

}
