/*
 * Lists gifts from SettingsInfo entries; each row shows a locally stored icon, name, description,
 * price, points, charm and a count. setItems swaps the whole list and redraws, and until it is
 * called the adapter reports zero rows. The icon is looked up through FileUtils by a name cut out
 * of the entry's icon string, and the moren drawable is used when that lookup returns null.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

public class GiftAdapter extends BaseAdapter {

	public GiftAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	ArrayList<SettingsInfo> items;
	Context context;
	private LayoutInflater inflater;

	/**
	 * Takes the text between the first "[" and the next "]", so "gift[rose]" gives "rose". A
	 * string with no "[", or with "[" as its last character, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private Bitmap loadGiftBitmap(String iconName) {
		return FileUtils.loadGiftBitmap(iconName.split("\\[")[1].split("\\]")[0]);
	}

	private void loadImage(ImageView iv, String url) {
		ImageLoader imageLoader = ImageUtils.getImageLoader();
		imageLoader.displayImage(url, iv,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.cacheInMemory(true).cacheOnDisc(true)
						.build());
	}

	public void setItems(ArrayList<SettingsInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		GiftViewHolder vh = null;
		if (arg1 == null) {
			vh = new GiftViewHolder();
			arg1 = inflater.inflate(R.layout.gift_item, null);
			arg1.setTag(vh);

			vh.icon = (ImageView) arg1.findViewById(R.id.iv);
			vh.nameView = (TextView) arg1.findViewById(R.id.name);
			vh.descView = (TextView) arg1.findViewById(R.id.dec);
			vh.priceView = (TextView) arg1.findViewById(R.id.jg);
			vh.pointsView = (TextView) arg1.findViewById(R.id.ml);

			vh.charmView = (TextView) arg1.findViewById(R.id.tv_charm);
			vh.numView = (TextView) arg1.findViewById(R.id.tv_num);
		} else {
			vh = (GiftViewHolder) arg1.getTag();
		}

		SettingsInfo info = items.get(arg0);
		// Both branches set an image, so a recycled row never keeps the previous gift's icon.
		Bitmap bm = loadGiftBitmap(info.getIcon());
		if (bm != null)
			vh.icon.setImageBitmap(bm);
		else
			vh.icon.setImageResource(R.drawable.moren);
		vh.nameView.setText(info.getName());
		vh.descView.setText(info.getDescription());
		vh.priceView.setText("售价：" + info.getPrice()+" ");
		vh.pointsView.setText("TA积分：+" + info.getPoints());

		vh.charmView.setText("TA魅力："+"+"+info.getCharm()+" ");
		vh.numView.setText(info.getNum());

		return arg1;
	}

}
