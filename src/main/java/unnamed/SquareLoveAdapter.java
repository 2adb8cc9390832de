/*
 * Binds a list of LoveItem entries to square_love1 rows. On first use getView inflates a row and
 * caches its two image views and six text views in a SquareLoveItemHolder tag, and on each call
 * fills them from the item at that position, loading both images through the shared image loader.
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
import com.sphwhoney.R;

import java.util.ArrayList;

/**
 * 爱情广场adapter
 */
public class SquareLoveAdapter extends BaseAdapter
{

	// 上下文指针
	private Context context;

	// 列表数据
	private ArrayList<LoveItem> items;

	private LayoutInflater inflater;

	/**
	 * The list is held by reference and must be non-null, since getCount calls size on it; changes
	 * to it appear after notifyDataSetChanged.
	 */
	public SquareLoveAdapter(Context context, ArrayList<LoveItem> items)
	{
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	private void loadImage(ImageView image, String url)
	{
		// A new options object is built on every call, with the same settings ScoreMallAdapter
		// uses: moren as stub, empty-URL and failure image, memory and disk caching, and RGB_565
		// decoding.
		final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();
		ImageUtils.getImageLoader().displayImage(url, image, displayOptions);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SquareLoveItemHolder holder;
		if (convertView == null)
		{
			holder = new SquareLoveItemHolder();
			convertView = inflater.inflate(R.layout.square_love1, null);
			convertView.setTag(holder);
			holder.loveImage1 = (ImageView) convertView
					.findViewById(R.id.love_iv1);
			holder.loveImage2 = (ImageView) convertView
					.findViewById(R.id.love_iv2);
			holder.loveText1 = (TextView) convertView
					.findViewById(R.id.love_tv1);
			holder.loveText2 = (TextView) convertView
					.findViewById(R.id.love_tv2);
			holder.loveText3 = (TextView) convertView
					.findViewById(R.id.love_tv3);
			holder.loveText4 = (TextView) convertView
					.findViewById(R.id.love_tv4);
			holder.loveText5 = (TextView) convertView
					.findViewById(R.id.love_tv5);
			holder.loveText6 = (TextView) convertView
					.findViewById(R.id.love_tv6);
		}
		else
		{
			holder = (SquareLoveItemHolder) convertView.getTag();
		}

		// Every view in the holder is set on each call, both images included, so a recycled row
		// never keeps values from its previous position.
		LoveItem item = items.get(position);
		loadImage(holder.loveImage1, item.getImage1Url());
		loadImage(holder.loveImage2, item.getImage2Url());
		holder.loveText1.setText(item.getText1());
		holder.loveText2.setText(item.getText2());
		holder.loveText3.setText(item.getText3());
		holder.loveText4.setText(item.getText4());
		holder.loveText5.setText(item.getText5());
		holder.loveText6.setText(item.getText6());
		return convertView;
	}

}
