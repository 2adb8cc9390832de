/*
 * Shows a list of shop goods priced in points. setItems swaps in a shallow copy of the given list
 * and refreshes, clear empties the current list, and getView binds each GoodsItem's name,
 * remaining text, cost and image to a recycled row whose views sit in a ScoreMallItemHolder tag.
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
 * 积分商城adapter
 */
public class ScoreMallAdapter extends BaseAdapter
{

	// 上下文指针
	private Context context;
	
	private LayoutInflater inflater;
	
	// 列表数据
	private ArrayList<GoodsItem> items ;


	public ScoreMallAdapter(Context context)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Loads through the shared image loader, showing the moren drawable as the stub, for an empty
	 * URL and on failure, caching in memory and on disk, and decoding as RGB_565.
	 */
	private void loadImage(ImageView image, String url)
	{
		ImageUtils.getImageLoader().displayImage(url, image,
				new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build());
	}
	
	public void clear(){
		if(items != null){
			items.clear();
		}
		notifyDataSetChanged();
	}
	
	@SuppressWarnings("unchecked")
	public void setItems(ArrayList<GoodsItem> items){
		if(items!=null){
			// clone gives a shallow copy, so later adds or removes on the caller's list do not
			// change the rows, though the GoodsItem objects are shared; a null argument is ignored
			// and the old list kept.
			this.items = (ArrayList<GoodsItem>) items.clone();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount()
	{
		// Zero until setItems runs, since the constructor leaves items null.
		return items==null ? 0:items.size();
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
		ScoreMallItemHolder holder;
		if (convertView == null)
		{
			holder = new ScoreMallItemHolder(this);
			convertView = inflater.inflate(R.layout.score_mall_item, null);
			holder.productImage = (ImageView)convertView.findViewById(R.id.iv_product);
			holder.costText = (TextView)convertView.findViewById(R.id.tv_cost);
			holder.leftText = (TextView)convertView.findViewById(R.id.tv_left);
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ScoreMallItemHolder)convertView.getTag();
		}
		
		if(!(items.size()==0||items==null)){
			GoodsItem item = items.get(position);
			holder.nameText.setText(item.getName());
			holder.leftText.setText(item.getLeftText());
			// A cost of 50 shows as "50积分".
			holder.costText.setText(item.getCost()+"积分");
			loadImage(holder.productImage, item.getImageUrl());
		}
	
		return convertView;
	}
	
}
