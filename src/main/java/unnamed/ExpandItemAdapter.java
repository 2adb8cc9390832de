/*
 * Shows the name of each CityItem2 as a single text row. The holder built when a row is first
 * inflated is stored as the view tag and reused, so each bind only resets the text. The list is
 * held by reference and must be non-null, and later edits to it reach the screen only after the
 * adapter is told its data changed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;

public class ExpandItemAdapter extends BaseAdapter {
	
	Context context;
	ArrayList<CityItem2> items;
	private LayoutInflater inflater;
	
	public ExpandItemAdapter(Context context,ArrayList<CityItem2> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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
		ExpandViewHolder vh = null;
		if (convertView == null) {
			vh = new ExpandViewHolder();
			convertView = inflater.inflate(R.layout.expand_item, null);
			convertView.setTag(vh);

			vh.nameView = (TextView) convertView.findViewById(R.id.ex_item_tv);

		} else {
			vh = (ExpandViewHolder) convertView.getTag();
		}
		CityItem2 item = items.get(position);
		vh.nameView.setText(item.getName());

		return convertView;
	}

}
