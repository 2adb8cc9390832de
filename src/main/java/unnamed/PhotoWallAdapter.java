/*
 * Shows a grid of photos, each in a cell 180 dp high, with an overlay covering photos the viewer
 * may not see. setItems replaces the list together with a type value that takes part in that
 * decision, and until it is called the adapter has no rows. Each cell's PhotoWallHolder is kept as
 * its view tag, so recycled cells reuse the views found once. Images load through the shared image
 * loader with the moren drawable as placeholder, and a PhotoLoadListener built on this adapter
 * receives the load callbacks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

public class PhotoWallAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PhotoItem> items;

    private String type;

    LayoutInflater inflater;

    public PhotoWallAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    private void loadImage(ImageView iv, String url, String flag) {
        ImageLoader imageLoader = ImageUtils.getImageLoader();
        imageLoader.displayImage(url, iv, new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
                .showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true).cacheOnDisc(true).build(), new PhotoLoadListener(this));
    }

    /**
     * type must not be null whenever an item has a privacy other than "0" and a scope flag of "1",
     * because getView then calls equals on it.
     */
    public void setItems(ArrayList<PhotoItem> items, String type) {
        this.items = items;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        PhotoWallHolder vh = null;
        if (arg1 == null) {
            vh = new PhotoWallHolder();

            arg1 = inflater.inflate(R.layout.photowalls, null);
            vh.container = (RelativeLayout) arg1.findViewById(R.id.imageView);
            vh.picView = (ImageView) arg1.findViewById(R.id.pics);
            vh.overlay = (RelativeLayout) arg1.findViewById(R.id.pics_);

            arg1.setTag(vh);
        } else {
            vh = (PhotoWallHolder) arg1.getTag();
        }

        // The height is set again on every bind, and FILL_PARENT gives the cell the full column
        // width.
        AbsListView.LayoutParams l = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, CommonUtils.dpToPx(context, (float) 180));
        vh.container.setLayoutParams(l);

        PhotoItem en = items.get(arg0);
        String canSeeFlag = "0";
        // All three flags must be non-null. The overlay is hidden or shown here on every bind,
        // so a recycled cell does not keep the visibility from its earlier use.
        if (en.getPrivacy().equals("0")) {// 可以查看，不需要叠加
            vh.overlay.setVisibility(View.GONE);
            canSeeFlag = "0";
        } else {// 不可以查看，需要叠加
            if (en.getScopeFlag().equals("1")) {
                if (type.equals("2")) {
                    vh.overlay.setVisibility(View.GONE);
                    canSeeFlag = "0";
                } else {
                    vh.overlay.setVisibility(View.VISIBLE);
                    canSeeFlag = "1";
                }
            } else {
                if (en.getAccessFlag().equals("0")) {
                    vh.overlay.setVisibility(View.VISIBLE);
                    canSeeFlag = "1";
                } else {
                    vh.overlay.setVisibility(View.GONE);
                    canSeeFlag = "0";
                }
            }
        }

        loadImage(vh.picView, en.getImageUrl(), canSeeFlag);
        return arg1;
    }
}
