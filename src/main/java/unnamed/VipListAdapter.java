/*
 * Shows OrderRecord offers as VIP rows, puts a check mark only on the first row and attaches a
 * VipItemClickListener to each row's container. A record with currency "1" opens showPayDialog,
 * whose ok button goes to VipOkClickListener and cancel button to VipCancelClickListener, and both
 * start payment. setItems replaces the list and redraws it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;

public class VipListAdapter extends BaseAdapter {
	Context context;
	ArrayList<OrderRecord> items;
	private LayoutInflater inflater;
	String from = "";

	public VipListAdapter(Context context, String from) {
		this.context = context;
		this.from = from;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Of the eight parameters only desc is displayed, as HTML. Ok receives money, time, date, pay
	 * and order in that order, and cancel receives detail and title.
	 */
	final void showPayDialog(String time, String money, String title,
			String detail, String desc, String date, String pay, String order) {
		View view = LayoutInflater.from(context).inflate(R.layout.yhtc, null);
		TextView descView = (TextView) view.findViewById(R.id.dec_zk);
		descView.setText(Html.fromHtml(desc));
		final Dialog dialog = new Dialog(context, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		// The dialog is shown first, then centered, sized to 270 by 220 dp through
		// CommonUtils.dpToPx and given the inflated view.
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		params.width = CommonUtils.dpToPx(context, 270.0F);
		params.height = CommonUtils.dpToPx(context, 220.0F);
		window.setAttributes(params);
		window.setContentView(view);
		View okView = view.findViewById(R.id.ok);
		okView.setOnClickListener(new VipOkClickListener(this, money, time, date, pay, order, dialog));

		View cancelView = view.findViewById(R.id.cancel);
		cancelView.setOnClickListener(new VipCancelClickListener(this, detail, title, dialog));
	}

	public void setItems(ArrayList<OrderRecord> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		// Returns 0 until setItems supplies a list, so getItem and getView, which index items
		// directly, are not reached on an empty adapter.
		return this.items == null ? 0 : this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		VipItemHolder holder;
		if (convertView == null) {
			holder = new VipItemHolder();
			convertView = this.inflater.inflate(R.layout.power_item1, null);
			convertView.setTag(holder);
			holder.checkView = (ImageView) convertView.findViewById(R.id.cx);
			holder.discountView = (TextView) convertView.findViewById(R.id.zk);
			holder.descView = (TextView) convertView.findViewById(R.id.dec);
			holder.tipView = (TextView) convertView.findViewById(R.id.shf);
			holder.noteView = (TextView) convertView.findViewById(R.id.yj);
			holder.container = (LinearLayout) convertView.findViewById(R.id.gm);
		} else {
			holder = (VipItemHolder) convertView.getTag();
		}
		OrderRecord record = this.items.get(position);
		// The check mark is set in both cases so a view recycled from row 0 does not carry it to
		// another row.
		if (position == 0) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			holder.checkView.setVisibility(View.GONE);
		}
		holder.discountView.setText(record.getProductId());
		holder.descView.setText(record.getUnitPrice());
		// An empty or null quantity hides the tip line; otherwise the tip line shows that text.
		if (TextUtils.isEmpty(record.getQuantity())) {
			holder.tipView.setVisibility(View.GONE);
		} else {
			holder.tipView.setVisibility(View.VISIBLE);
			holder.tipView.setText(record.getQuantity());
		}
		holder.noteView.setText(record.getTotalPrice());
		holder.container.setOnClickListener(new VipItemClickListener(this, record));
		return convertView;
	}
}
