/*
 * Shows a list of OrderRecord offers, styles the first row differently and wires each row to a
 * PowerItemClickListener. A tap can open showPayDialog, a fixed-size centered dialog whose ok
 * button starts payment through PowerOkClickListener and whose cancel button goes to
 * VipPayClickListener. Items arrive through setItems, which redraws the list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;

public class PowerListAdapter extends BaseAdapter {
	Context context;
	ArrayList<OrderRecord> items;
	private LayoutInflater inflater;
	String from = "";

	public PowerListAdapter(Context context, String from) {
		this.context = context;
		this.from = from;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Arguments are passed on by position: ok gets money, time, date, pay and order, and cancel
	 * gets detail and title. Only desc appears in the dialog text, parsed as HTML.
	 */
	final void showPayDialog(String time, String money, String title,
			String detail, String desc, String date, String pay, String order) {
		View view = LayoutInflater.from(context).inflate(R.layout.yhtc, null);
		TextView descView = (TextView) view.findViewById(R.id.dec_zk);
		descView.setText(Html.fromHtml(desc));

		final Dialog dialog = new Dialog(context, R.style.DialogStyle);
		dialog.setCanceledOnTouchOutside(true);
		// After show, the window is centered, sized to 270 by 220 dp converted to pixels by
		// CommonUtils.dpToPx, and given the inflated view.
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		params.width = CommonUtils.dpToPx(context, 270.0F);
		params.height = CommonUtils.dpToPx(context, 220.0F);
		window.setAttributes(params);
		window.setContentView(view);

		View okView = view.findViewById(R.id.ok);
		okView.setOnClickListener(new PowerOkClickListener(this, money, time, date, pay, order, dialog));

		View cancelView = view.findViewById(R.id.cancel);
		cancelView.setOnClickListener(new VipPayClickListener(this, detail, title, dialog));
	}

	public void setItems(ArrayList<OrderRecord> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		int count;
		if (this.items == null)
			count = 0;
		else
			count = this.items.size();
		return count;
	}

	/**
	 * Indexes items directly, so callers must stay within getCount, which is 0 before setItems
	 * supplies a list.
	 */
	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GreetViewHolder holder;
		if (convertView == null) {
			holder = new GreetViewHolder();
			convertView = this.inflater.inflate(R.layout.power_item4, null);
			convertView.setTag(holder);
			holder.title = ((TextView) convertView.findViewById(R.id.date_tv));
			holder.subtitle = ((TextView) convertView.findViewById(R.id.money_tv));
			holder.timeView = ((TextView) convertView.findViewById(R.id.decs1));
			holder.ageView = ((TextView) convertView.findViewById(R.id.decs2));
			holder.descView = ((TextView) convertView.findViewById(R.id.decs3));
			holder.container = ((RelativeLayout) convertView.findViewById(R.id.decs_rel));
			holder.avatarView = ((ImageView) convertView.findViewById(R.id.huo_iv));
			holder.sexIcon = ((ImageView) convertView.findViewById(R.id.a100_iv));
			holder.infoView = ((TextView) convertView.findViewById(R.id.moneys_tv));
			holder.statusIcon = ((ImageView) convertView.findViewById(R.id.cx_iv));
			holder.actionLayout = ((LinearLayout) convertView.findViewById(R.id.gm));
			holder.moreIcon = ((ImageView) convertView.findViewById(R.id.date_iv));

		} else {
			holder = (GreetViewHolder) convertView.getTag();
		}
		// Every visibility is set in both branches because convertView may be a recycled row 0 or
		// a recycled plain row.
		OrderRecord record = this.items.get(position);
		// Row 0 shows the status icon, avatar and sex icon on a #f7de87 background and hides both
		// description lines. Every other row reverses those settings on #ffffff.
		if (position == 0) {
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.actionLayout.setBackgroundColor(Color.parseColor("#f7de87"));
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.ageView.setVisibility(View.GONE);
			holder.descView.setVisibility(View.GONE);
			holder.sexIcon.setVisibility(View.VISIBLE);
			holder.moreIcon.setImageResource(R.drawable.cengse);
		} else {
			holder.statusIcon.setVisibility(View.GONE);
			holder.actionLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			holder.avatarView.setVisibility(View.GONE);
			holder.ageView.setVisibility(View.VISIBLE);
			holder.descView.setVisibility(View.VISIBLE);
			holder.sexIcon.setVisibility(View.GONE);
			holder.moreIcon.setImageResource(R.drawable.lanse);
		}
		holder.title.setText(record.getUserId() + "天");
		holder.subtitle.setText(record.getUnitPrice());
		// A non-empty total price shows the container and, except on row 0, the age line. Row 2
		// with text shows both, and an empty total hides both on any row.
		if (!TextUtils.isEmpty(record.getTotalPrice())) {
			holder.container.setVisibility(View.VISIBLE);
			if (position == 0)
				holder.ageView.setVisibility(View.GONE);
			else {
				holder.ageView.setVisibility(View.VISIBLE);
			}
			holder.timeView.setText(Html.fromHtml(record.getTotalPrice()));
		} else {
			holder.container.setVisibility(View.GONE);
			holder.ageView.setVisibility(View.GONE);
		}
		holder.descView.setText(Html.fromHtml(record.getQuantity()));
		holder.infoView.setText("￥" + record.getOrderId());
        // A new listener is attached on every bind so a recycled row always acts on its current
        // record.
        holder.actionLayout.setOnClickListener(new PowerItemClickListener(this, record));
		return convertView;
	}
}
