/*
 * Feeds a grid with one ImageView per CountedText item, using each item's count value as a
 * drawable resource id. A recycled view is reused as is, and the position doubles as the item id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Emoji grid of the chat screens: each cell shows the drawable whose id the item counts.
 */
public class IconGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, not copied, so edits to the caller's list reach the grid on its next
	 * redraw.
	 */
	private ArrayList<CountedText> items;

	public IconGridAdapter(Context context, ArrayList<CountedText> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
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
		// convertView is cast directly, so the grid may only hand back views this adapter created.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
		}
		// Here getCount is the item's value read as a drawable id, not the size of the list.
		imageView.setImageResource(items.get(position).getCount());
		return imageView;
	}
}
