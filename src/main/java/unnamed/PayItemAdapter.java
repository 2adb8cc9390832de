/*
 * Supplies a ListView of payment methods. Each PayItem row shows its title, a fixed description
 * chosen by its type code, a recommendation tag on the first row only, and an icon loaded
 * asynchronously from its URL. Rows are recycled through a PayItemViewHolder stored as the view's
 * tag, so child views are looked up once per inflated row, and later binds only refresh the data.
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
 * 支付方式
 */
public class PayItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so edits the caller makes to this list show up only after
     * notifyDataSetChanged is called.
     */
    private ArrayList<PayItem> items;

    public PayItemAdapter(Context context, ArrayList<PayItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The moren drawable is shown while loading and for empty or failing URLs. RGB_565 uses 2
     * bytes per pixel instead of ARGB_8888's 4, and loaded images are cached in memory and on
     * disk.
     */
    private void loadImage(ImageView view, String uri) {
        ImageUtils.getImageLoader().displayImage(uri, view,
                new DisplayImageOptions.Builder()
                        .bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
                        .showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren)
                        .cacheInMemory(true).cacheOnDisc(true).build());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PayItemViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its child
        // lookups are cached in a new holder.
        if (convertView == null) {
            holder = new PayItemViewHolder();
            convertView = inflater.inflate(R.layout.pay_item, null);
            convertView.setTag(holder);

            holder.icon = (ImageView) convertView.findViewById(R.id.pay_item_iv);
            holder.title = (TextView) convertView.findViewById(R.id.pay_item_tv);
            holder.promoTag = (TextView) convertView.findViewById(R.id.pay_item_tj_tv);
            holder.description = (TextView) convertView.findViewById(R.id.pay_item_dec_tv);
        } else {
            holder = (PayItemViewHolder) convertView.getTag();
        }

        PayItem item = items.get(position);

        holder.title.setText(item.getTitle());



        // A type code with no branch, such as "6", leaves the description untouched, so a recycled
        // row keeps the previous item's text.
        if (item.getType().equals("1")) {
            holder.description.setText("支持银联标识储蓄卡，信用卡");
        } else if (item.getType().equals("2")) {
            holder.description.setText("移动 联通 电信 游戏点卡 等");
        } else if (item.getType().equals("3")) {
            holder.description.setText("推荐有支付宝账号用户使用");
        } else if (item.getType().equals("5")) {
            holder.description.setText("无需登录，有卡就能付");
        } else if (item.getType().equals("4")) {
            holder.description.setText("无需开通网银即可使用");
        } else if (item.getType().equals("8")) {
            holder.description.setText("无需登录，有卡就能付");
        } else if (item.getType().equals("7")) {
            holder.description.setText("支持微信钱包和银行卡支付");
        }

        // 只有第一项显示推荐标签
        if (position == 0) {
            holder.promoTag.setVisibility(View.VISIBLE);
        } else {
            holder.promoTag.setVisibility(View.GONE);
        }

        // Runs on every bind, so a recycled ImageView is pointed at this item's URL.
        loadImage(holder.icon, item.getIconUrl());

        return convertView;
    }
}
