/*
 * List adapter that shows UserInfo records as chat_item rows. setData stores a shallow copy of the
 * caller's list and refreshes the view, and clearData empties that copy. getView binds each row
 * through a ChatItemViewHolder kept in the row's tag, taking row fields from the UserInfo getters
 * as they stand: getAge is the avatar URL, getCity the shown name and getHometown the timestamp.
 * formatTime turns that timestamp into a relative Chinese label, and loadAvatar fetches images
 * through the shared image loader.
 */
package com.quavinia.control.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import unnamed.ImageUtils;
import unnamed.UserInfo;

class InfoListAdapter extends BaseAdapter {

    /**
     * Null until setData gets a non-null list; getCount treats null as zero rows.
     */
    private ArrayList<UserInfo> items;
    private LayoutInflater inflater;
    /**
     * Maps a row position to that row's getCompany value and is rewritten each time the row is
     * bound. Entries are overwritten but not removed, and clearData leaves them in place.
     */
    private HashMap<Integer, String> labels;
    private Context context;
    final InfoActivity activity;

    /**
     * Besides the setup, reads "uuid" from the private "mylove" preferences into activity.uuid,
     * using "0" when the key is absent. The activity therefore has a uuid as soon as this adapter
     * exists.
     */
    public InfoListAdapter(InfoActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        labels = new HashMap<Integer, String>();
        inflater = LayoutInflater.from(context);
        SharedPreferences preferences = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
        activity.uuid = preferences.getString("uuid", "0");
    }

    /**
     * Builds an adapter with no owning activity, so activity stays null and the uuid preference is
     * not read.
     */
    InfoListAdapter(Context context) {
        this.activity = null;
        this.context = context;
        labels = new HashMap<Integer, String>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns "" for an empty value or the text "null". Otherwise the gap to now in whole seconds
     * picks the unit, rounded down: under 60 gives seconds, under 3600 minutes, under 86400 hours,
     * and anything larger days. E.g. a time 7,500 s ago gives 7500 / 3600 = 2, which becomes
     * "2小时前" ("2 hours ago").
     */
    private String formatTime(String time) {
        String time2 = null;
        long l = 0l;
        if (TextUtils.isEmpty(time) || time.equals("null")) {
            time2 = "";
        } else {
            // The stored text must match this pattern exactly; parsing uses the device's default
            // time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(time);
                Date cur = new Date(System.currentTimeMillis());
                l = (cur.getTime() - date.getTime()) / 1000;
                // abs makes a time in the future produce the same label as one equally far in the
                // past.
                l = Math.abs(l);
            } catch (Exception e) {
                // If parsing throws, l stays 0 and the label reads "0秒前" ("0 seconds ago").
                e.printStackTrace();
            }
            if (l < 60) {
                time2 = l + "秒前";
            } else if (l >= 60 && l < 3600) {
                time2 = l / 60 + "分钟前";
            } else if (l >= 3600 && l < 86400) {
                time2 = l / 3600 + "小时前";
            } else if (l >= 86400) {
                time2 = l / 86400 + "天前";
            }
        }

        return time2;
    }

    /**
     * Shows the moren drawable while loading, for an empty URI and on failure. RGB_565 uses two
     * bytes per pixel, and loaded images are cached both in memory and on disc.
     */
    private void loadAvatar(ImageView avatar, String url) {
        ImageUtils.getImageLoader().displayImage(url, avatar,
                new DisplayImageOptions.Builder()
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .showStubImage(R.drawable.moren)
                        .showImageForEmptyUri(R.drawable.moren)
                        .showImageOnFail(R.drawable.moren)
                        .cacheInMemory(true)
                        .cacheOnDisc(true).build());
    }

    /**
     * items is the adapter's own copy from setData, so clearing it leaves the caller's list
     * untouched. It still calls notifyDataSetChanged when no list was ever set.
     */
    public void clearData() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and keeps the old rows. The clone is shallow: later removals from
     * the caller's list show only after setData is called again, while the UserInfo objects
     * themselves are shared.
     */
    public void setData(ArrayList<UserInfo> data) {
        if (data != null) {
            items = (ArrayList<UserInfo>) data.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes setData has stored a list and that position lies inside it.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatItemViewHolder holder;
        // A row is inflated only when no recycled view is supplied; the holder goes into the tag
        // so the else branch can fetch it.
        if (convertView == null) {
            holder = new ChatItemViewHolder(this);
            // Inflating with a null parent means the inflater does not apply the layout parameters
            // of chat_item's root.
            convertView = inflater.inflate(R.layout.chat_item, null);
            convertView.setTag(holder);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rel);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv);
            holder.noteView = (TextView) convertView.findViewById(R.id.tv);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.ageView = (TextView) convertView.findViewById(R.id.age);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
        } else {
            holder = (ChatItemViewHolder) convertView.getTag();
        }

        // A recycled row still shows the previous item, so each field below is set again on every
        // bind. The background is the exception: it keeps its old color when getNickname is empty.
        if (items.size() != 0 && items != null) {
            UserInfo info = items.get(position);
            if (!TextUtils.isEmpty(info.getNickname())) {
                // getNickname "6" selects the chat_color background; any other non-empty value
                // selects white.
                if (info.getNickname().equals("6")) {
                    holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.chat_color));
                } else {
                    holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
            // getAge is passed to the image loader as the URL.
            loadAvatar(holder.avatar, info.getAge());
            holder.nameView.setText(info.getCity());

            // getHeight must be non-null here. "1" gives the plain text color and hides the VIP
            // icon; any other value gives the highlighted color and shows the icon.
            if (info.getHeight().equals("1")) {
                holder.nameView.setTextColor(Color.parseColor("#2f2f2f"));
                holder.vipIcon.setVisibility(View.GONE);
            } else {
                holder.nameView.setTextColor(Color.parseColor("#ff6c00"));
                holder.vipIcon.setVisibility(View.VISIBLE);
            }

            // A null getMarry or getLastTime appears as the text "null", because string
            // concatenation turns null into "null".
            holder.addressView.setText(info.getMarry() + " " + info.getLastTime());

            // Builds the age and height line. With both "25" and "170" it reads "25岁/170cm", with
            // only one it reads "25岁" or "170cm", and with neither it is empty.
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(info.getUnreadTotal())) {
                buffer.append(info.getUnreadTotal() + "岁");
            }
            if (!TextUtils.isEmpty(info.getUType())) {
                // Inside this branch getUType is already non-empty, so only an empty
                // getUnreadTotal drops the slash.
                if (TextUtils.isEmpty(info.getUnreadTotal()) || TextUtils.isEmpty(info.getUType())) {
                    buffer.append(info.getUType() + "cm");
                } else {
                    buffer.append("/" + info.getUType() + "cm");
                }
            }
            holder.ageView.setText(buffer.toString());

            holder.timeView.setText(formatTime(info.getHometown()));

            labels.put(position, info.getCompany());

            // The note shows only for a company value that is non-empty and is not the text "null"
            // or "0". Otherwise the view is hidden, so a recycled row loses its old note.
            if (!TextUtils.isEmpty(info.getCompany()) && !info.getCompany().equals("null") && !info.getCompany().equals("0")) {
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(info.getCompany());
            } else {
                holder.noteView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
