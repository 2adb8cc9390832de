/*
 * Lists VipOrderInfo entries as price rows and marks one of them as selected. setItems and
 * setSelectedIndex each store their value and call notifyDataSetChanged, so getView repaints every
 * visible row with the current data and marker.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;

public class MoneyListAdapter extends BaseAdapter {
	Context context;
	ArrayList<VipOrderInfo> items;
	private LayoutInflater inflater;
	private int selectedIndex;
	private String from = "";

	public MoneyListAdapter(Context context, String from) {
		// Starts at 0, so the first row shows as selected until setSelectedIndex is called.
		this.selectedIndex = 0;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.from = from;
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
		notifyDataSetChanged();
	}

	public void setItems(ArrayList<VipOrderInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		int count;
		if (this.items != null)
			count = this.items.size();
		else
			count = 0;
		return count;
	}

	public Object getItem(int position) {
		// Returns null when no items have been set; once items are set, an out-of-range position
		// throws from ArrayList.get.
		Object result;
		if (this.items != null)
			result = this.items.get(position);
		else
			result = null;
		return result;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MoneyItemHolder holder;
		VipOrderInfo info;
		// A new row inflates the layout and keeps its views in a holder tag, and a recycled row
		// reuses that tag.
		if (convertView == null) {
			holder = new MoneyItemHolder();
			convertView = this.inflater.inflate(R.layout.ab_item, null);
			convertView.setTag(holder);
			holder.selectView = (ImageView) convertView
					.findViewById(R.id.iv_select);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.tv_money);
		} else {
			holder = (MoneyItemHolder) convertView.getTag();
		}
		if (this.items != null) {
			info = this.items.get(position);
			if (info != null) {
				holder.countView.setText(info.getPayType());
				holder.moneyView.setText("￥" + info.getTime());
			}
			// Both branches set the icon so a recycled row never keeps the previous row's marker.
			if (this.selectedIndex == position) {
				holder.selectView.setImageResource(R.drawable.v_selected);
			} else {
				holder.selectView.setImageResource(R.drawable.v_select);

			}
		}
		return convertView;
	}
}
