/*
 * Supplies a list of PowerRecord offers. Each row shows a title, a description, an optional
 * subtitle and button text, with an icon on the first row only, and its container gets a
 * PowerItemClickListener2 for that record. Items arrive through setItems, and the list stays empty
 * until it is called. showDialog builds a centred 270x220 dp dialog with HTML text, and its ok and
 * cancel buttons pass their values to LetterPayWithDetailsListener and LetterPayListener.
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

public class PowerItemAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    ArrayList<PowerRecord> items;
    /**
     * Read by PowerItemClickListener2 and forwarded as the "from" extra to MyPayActivity.
     */
    String from = "";

    public PowerItemAdapter(Context context, String from) {
        this.context = context;
        this.from = from;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The ok button gets time1, payId1 and the three titles, and the cancel button gets payId2 and
     * time2; both buttons receive the dialog.
     */
    final void showDialog(final String time1, final String payId1,final String time2, final String payId2,final String dec,
            final String title, final String title2, final String title3) {
        final View view = LayoutInflater.from(context).inflate(R.layout.yhtc, null);
        TextView message = (TextView) view.findViewById(R.id.dec_zk);
        // dec is parsed as HTML, so markup in the record's description is rendered rather than
        // shown literally.
        message.setText(Html.fromHtml(dec));
        Dialog dialog = new Dialog(context,R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(true);

        // The dialog is shown first; its gravity, size and content view are then applied to the
        // window that is already showing.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Fixed sizes in dp, converted by CommonUtils.dpToPx into the pixel values that the window
        // layout params take.
        params.width =CommonUtils.dpToPx(context, 270.0F);
        params.height = CommonUtils.dpToPx(context, 220.0F);
        
        window.setAttributes(params);
        window.setContentView(view);

        // Each listener receives the dialog so it can act on it when pressed. Watch the argument
        // order: ok takes time then payId, while cancel takes payId then time.
        view.findViewById(R.id.ok).setOnClickListener(new LetterPayWithDetailsListener(this, time1, payId1, title, title2, title3, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new LetterPayListener(this, payId2, time2, dialog));

    }
    

    /**
     * Replaces the list reference and redraws the attached views; passing null makes getCount
     * report zero.
     */
    public void setItems(ArrayList<PowerRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setItems is called, items is null, so the adapter reports no rows instead of
        // throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PayItemViewHolder2 holder;
        if (convertView == null) {
            holder = new PayItemViewHolder2();
            convertView = inflater.inflate(R.layout.power_item1, null);
            convertView.setTag(holder);

            holder.iconImage = (ImageView) convertView.findViewById(R.id.cx);
            holder.titleText = (TextView) convertView.findViewById(R.id.zk);
            holder.priceText = (TextView) convertView.findViewById(R.id.dec);
            holder.leftText = (TextView) convertView.findViewById(R.id.shf);
            holder.nameText = (TextView) convertView.findViewById(R.id.yj);
            holder.container = (LinearLayout) convertView.findViewById(R.id.gm);
        } else {
            holder = (PayItemViewHolder2) convertView.getTag();
        }

        PowerRecord item = items.get(position);
        // Both branches are needed because a recycled row may come from position 0 with its icon
        // still visible.
        if (position == 0) {
            holder.iconImage.setVisibility(View.VISIBLE);
        }
        else{
            holder.iconImage.setVisibility(View.GONE);
        }
        holder.titleText.setText(item.getTitle());
        holder.priceText.setText(item.getDescription());
        // TextUtils.isEmpty treats null and "" alike; GONE hides the subtitle and leaves no empty
        // space in the row.
        if(TextUtils.isEmpty(item.getSubtitle())){
            holder.leftText.setVisibility(View.GONE);
        }
        else{
            holder.leftText.setVisibility(View.VISIBLE);
            holder.leftText.setText(item.getSubtitle());
        }
        holder.nameText.setText(item.getButtonText());

        // A new listener is attached on every bind, so a recycled container always acts on the
        // record it now shows.
        holder.container.setOnClickListener(new PowerItemClickListener2(this, item));


        return convertView;
    }
}
