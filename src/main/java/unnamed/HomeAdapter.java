/*
 * Binds rows into recycled home_item views; each row is a map holding a ProductInfo under "bean"
 * and thumbnail URLs under "arrays". Each row's three tap areas open the detail screen, open the
 * chat screen or greet the user. A greet runs from GreetClickListener through sendGreet to the web
 * client, whose callback posts codes to myHandler to update the dialog, the row and the chat
 * store. The in-flight greet's position, view, target and error text are single shared slots, so a
 * later click overwrites an earlier one's.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.view.CircleImageView;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeAdapter extends BaseAdapter {
    /**
     * Raw list whose elements getView casts to HashMap. It is null until setArrays is called, and
     * getCount reports 0 while it is null.
     */
    private ArrayList arrays;
    Context context;
    /**
     * Failure text set by the greeting callback just before it posts code 5 for the handler to
     * toast.
     */
    String errorMessage;
    private LayoutInflater inflater;
    private Dialog mLp;
    /**
     * Greet button view from the latest greet click; the handler repaints it as greeted on
     * success.
     */
    View mView;
    /**
     * List position of the latest greet click, which the handler marks as "1" in greetMap.
     */
    int pointPosition;
    ChatDatabase sqlite;
    private final int sending = 3;
    private final int sended = 4;
    private final int sendFaild = 5;
    private final int sendErro = 6;
    // greeting state per list position: "1" once greeted, "0" otherwise
    HashMap<Integer, String> greetMap = new HashMap<>();
    String faceUrl = "";
    String uuid = "";
    String tuid = "";
    private String tname = "";
    /**
     * Created during construction, so greet results are handled on the looper of the thread that
     * builds the adapter.
     */
    Handler myHandler = new AdapterHandler(this);

    public HomeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The user's own id and avatar URL come from the "mylove" preferences, each defaulting to
        // "0", and are read only once here.
        SharedPreferences sp = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
        this.uuid = sp.getString("uuid", "0");
        this.faceUrl = sp.getString("face_url", "0");
        this.sqlite = new ChatDatabase(context);
    }

    final void showLP() {
        // Each call builds a new loading dialog and keeps only the latest reference for hideLP to
        // dismiss.
        this.mLp = CommonUtils.createLoadingDialog(this.context);
        this.mLp.show();
    }

    private void setImageLoader(ImageView image, String url) {
        // RGB_565 uses half the memory per pixel of ARGB_8888. The default image is shown while
        // loading, for an empty URL and on failure, which is how missing thumbnails get a
        // placeholder.
        DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true).cacheOnDisc(true).build();
        ImageUtils.getImageLoader().displayImage(url, image, options);
    }

    public void setArrays(ArrayList arrays) {
        this.arrays = arrays;
        // Greeted state is keyed by position, so it is dropped when the items change; otherwise a
        // new item would inherit an old row's state.
        this.greetMap.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (this.arrays == null || this.arrays.size() == 0) {
            return 0;
        }
        return this.arrays.size();
    }

    @Override
    public Object getItem(int position) {
        return this.arrays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeItemHolder holder;
        // A new row inflates the layout once and caches its children in a holder stored as the
        // view's tag. A recycled row reuses that holder.
        if (convertView == null) {
            holder = new HomeItemHolder();
            convertView = this.inflater.inflate(R.layout.home_item, null);
            convertView.setTag(holder);
            holder.iv = (CircleImageView) convertView.findViewById(R.id.iv);
            holder.sex = (ImageView) convertView.findViewById(R.id.sex);
            holder.age = (TextView) convertView.findViewById(R.id.age);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
            holder.height = (TextView) convertView.findViewById(R.id.height);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.iv1 = (ImageView) convertView.findViewById(R.id.iv1);
            holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);
            holder.iv3 = (ImageView) convertView.findViewById(R.id.iv3);
            holder.iv4 = (ImageView) convertView.findViewById(R.id.iv4);
            holder.iv5 = (ImageView) convertView.findViewById(R.id.iv5);
            holder.iv6 = (ImageView) convertView.findViewById(R.id.iv6);
            holder.iv7 = (ImageView) convertView.findViewById(R.id.iv7);
            holder.dec = (TextView) convertView.findViewById(R.id.dec);
            holder.ll1 = (LinearLayout) convertView.findViewById(R.id.ll1);
            holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);
            holder.ll3 = (LinearLayout) convertView.findViewById(R.id.ll3);
            holder.ll4 = (LinearLayout) convertView.findViewById(R.id.ll4);
            holder.ll5 = (LinearLayout) convertView.findViewById(R.id.ll5);
            holder.ll6 = (LinearLayout) convertView.findViewById(R.id.ll6);
        } else {
            holder = (HomeItemHolder) convertView.getTag();
        }
        HashMap map = (HashMap) this.arrays.get(position);
        ProductInfo bean = (ProductInfo) map.get("bean");
        setImageLoader(holder.iv, bean.getPrice());
        holder.name.setText(bean.getProductName());
        // Only the value "2" selects the female icon with red and green backgrounds; any other
        // value selects the male icon with blue and yellow.
        if (bean.getReviewCount().equals("2")) {
            holder.ll3.setBackgroundResource(R.drawable.home_item_red_bg);
            holder.sex.setImageResource(R.drawable.female_pic);
            holder.ll6.setBackgroundResource(R.drawable.home_item_red_bg_);
            holder.ll5.setBackgroundResource(R.drawable.home_item_green_bg);
        } else {
            holder.ll3.setBackgroundResource(R.drawable.home_item_blue_bg);
            holder.sex.setImageResource(R.drawable.male_pic);
            holder.ll6.setBackgroundResource(R.drawable.home_item_blue_bg_);
            holder.ll5.setBackgroundResource(R.drawable.home_item_yellow_bg);
        }
        if (!TextUtils.isEmpty(bean.getStatus())) {
            holder.tv1.setVisibility(View.VISIBLE);
            // Only the text before the first space is shown; for example "A B" becomes "A".
            holder.tv1.setText(bean.getStatus().split(" ")[0]);
        } else {
            holder.tv1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getRating())) {
            holder.tv2.setVisibility(View.VISIBLE);
            holder.tv2.setText(bean.getRating().split(" ")[0]);
        } else {
            holder.tv2.setVisibility(View.GONE);
        }
        StringBuffer sb = new StringBuffer();
        // Builds "170cm/X" when category is "170" and brand is "X". With only one of them the
        // slash is left out, giving "170cm" or "X", and with neither the text is empty.
        if (!TextUtils.isEmpty(bean.getCategory())) {
            sb.append(String.valueOf(bean.getCategory()) + "cm");
        }
        if (!TextUtils.isEmpty(bean.getCategory()) && !TextUtils.isEmpty(bean.getBrand())) {
            sb.append("/");
        }
        if (!TextUtils.isEmpty(bean.getBrand())) {
            sb.append(bean.getBrand());
        }
        holder.height.setText(sb.toString());
        holder.address.setText(String.valueOf(bean.getOriginalPrice()) + " " + bean.getStock());
        // For each of these four flags, "1" selects the gray icon and any other value the light
        // one.
        if (bean.getDescription().equals("1")) {
            holder.iv1.setImageResource(R.drawable.v_gray);
        } else {
            holder.iv1.setImageResource(R.drawable.v_light);
        }
        if (bean.getDetailUrl().equals("1")) {
            holder.iv2.setImageResource(R.drawable.mobile_gray);
        } else {
            holder.iv2.setImageResource(R.drawable.mobile_light);
        }
        if (bean.getCreateTime().equals("1")) {
            holder.iv3.setImageResource(R.drawable.authority_gray);
        } else {
            holder.iv3.setImageResource(R.drawable.authority_light);
        }
        if (bean.getUpdateTime().equals("1")) {
            holder.iv4.setImageResource(R.drawable.info_gray);
        } else {
            holder.iv4.setImageResource(R.drawable.info_light);
        }
        holder.dec.setText(bean.getTag());
        // The first value seen for a position is kept; later binds never overwrite it, so a local
        // "1" after greeting survives scrolling. State is keyed by position and is cleared when
        // arrays is replaced.
        if (!this.greetMap.containsKey(Integer.valueOf(position))) {
            this.greetMap.put(Integer.valueOf(position), bean.getImageUrl());
        }
        if (this.greetMap.get(Integer.valueOf(position)).equals("1")) {
            holder.ll1.setBackgroundResource(R.drawable.home_item_click_bg);
        } else {
            holder.ll1.setBackgroundResource(R.drawable.home_item_gray_bg_);
        }
        ArrayList aList = (ArrayList) map.get("arrays");
        // Up to three thumbnails are loaded; with fewer URLs the remaining image views show the
        // default image.
        if (aList.size() >= 1) {
            setImageLoader(holder.iv5, (String) aList.get(0));
        } else {
            setImageLoader(holder.iv5, "");
        }
        if (aList.size() >= 2) {
            setImageLoader(holder.iv6, (String) aList.get(1));
        } else {
            setImageLoader(holder.iv6, "");
        }
        if (aList.size() >= 3) {
            setImageLoader(holder.iv7, (String) aList.get(2));
        } else {
            setImageLoader(holder.iv7, "");
        }
        // Listeners are rebuilt on every bind, replacing those of the recycled row, so each click
        // acts on the position and bean now shown.
        holder.ll4.setOnClickListener(new UserDetailClickListener2(this, bean));
        holder.ll1.setOnClickListener(new GreetClickListener(this, position, bean));
        holder.ll2.setOnClickListener(new ChatClickListener(this, bean));
        return convertView;
    }

    final void hideLP() {
        // Does nothing when no dialog is showing, and clears the reference so a repeated call does
        // not dismiss the same dialog again.
        if (this.mLp != null) {
            this.mLp.dismiss();
            this.mLp = null;
        }
    }

    void sendGreet(ProductInfo bean) {
        // Target id and name are stored before the network check; the handler later writes tuid
        // into the chat record.
        this.tuid = bean.getProductId();
        this.tname = bean.getProductName();
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            // When offline only this toast is shown. No callback runs, so no dialog appears and
            // the row stays ungreeted.
            NewToast.makeText(this.context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            // The arguments are app id, app version name, own uuid, target id and the fixed value
            // "1". GreetCallback2 reports the outcome through myHandler.
            WebApiClient.getInstance().fetchObjectMapFiveArgsF(CommonUtils.getAppId(this.context), CommonUtils.getAppVersionName(this.context), this.uuid, bean.getProductId(), "1", new GreetCallback2(this));
        }
    }
}
