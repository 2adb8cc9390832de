/*
 * Handles taps on photo wall grid cells. The tapped position is saved first, then the cell's
 * overlay picks the path: a visible overlay opens the private photo dialog with the item's data,
 * otherwise BigPicsDetailActivity starts at that position with the current page index and
 * selectedType.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sphwhoney.R;

import unnamed.PhotoItem;
import unnamed.SharedLists;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final NewPhotoWallActivity activity;

    PhotoItemClickListener(NewPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This must be set before either path, because handler case 7 later flags the item at this
        // index.
        activity.requestLock = position;
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.pics_);
        ImageView imageView = (ImageView) view.findViewById(R.id.pics);

        // A shown overlay sends the tap to the private photo dialog.
        if (layout.getVisibility() == View.VISIBLE) {
            // position indexes SharedLists.listItems directly, so the grid must show that list in
            // the same order.
            PhotoItem item = SharedLists.listItems.get(position);
            // Only the dialog's first argument changes: "1" for item type "1", "2" for any other
            // type.
            if (item.getType().equals("1")) {
                activity.showPrivatePhotoDialog("1", item.getFirst(), item.getSecond(), item.getPath());
            } else {
                activity.showPrivatePhotoDialog("2", item.getFirst(), item.getSecond(), item.getPath());
            }
        } else {
            Intent intent = new Intent(activity, BigPicsDetailActivity.class);
            intent.putExtra("select", position);
            intent.putExtra("count", activity.pageIndex);
            intent.putExtra("vip", activity.selectedType);
            activity.startActivity(intent);
        }
    }
}
