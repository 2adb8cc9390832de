/*
 * Lists UserInfo entries with a round avatar, age text and address, using the same image options
 * as the other adapters. Items arrive through setItems rather than the constructor, so the list
 * reports zero rows until they are set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.util.ArrayList;

public class HappyAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<UserInfo> items;

	public HappyAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	private void loadImage(ImageView iv, String source) {
		ImageUtils.getImageLoader().displayImage(
				source,
				iv,
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren).cacheInMemory(true)
						.cacheOnDisc(true).build());
	}

	/**
	 * This only replaces the list reference, so callers must call notifyDataSetChanged themselves
	 * for the list to redraw.
	 */
	public void setItems(ArrayList<UserInfo> items) {
		this.items = items;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so the adapter can be attached before any data is set.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HappyViewHolder holder;
		if (convertView == null) {
			holder = new HappyViewHolder();
			convertView = inflater.inflate(R.layout.mine_happy_item, null);
			convertView.setTag(holder);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.main_item_iv);
			holder.addressText = (TextView) convertView.findViewById(R.id.address);
			holder.ageText = (TextView) convertView.findViewById(R.id.age);
		} else {
			holder = (HappyViewHolder) convertView.getTag();
		}
		UserInfo item = items.get(position);
		// The avatar URL comes from getAge, as in the other adapters in this package.
		loadImage(holder.avatar, item.getAge());
		// Age text is written only when getUnreadTotal is non-empty, so a bare age suffix is never
		// shown.
		if (!TextUtils.isEmpty(item.getUnreadTotal())) {
			holder.ageText.setText(item.getUnreadTotal() + "岁");
		}
		holder.addressText.setText(item.getMarry());
		return convertView;
	}
}
