/*
 * Row click handler: it marks the row's commit button busy, records it in the adapter under the
 * row position, then asks the adapter to download the row's item.
 */
package unnamed;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final ViewHolder holder;
    final int position;
    final ProfileSummary item;

    DownloadClickListener(AppListAdapter adapter, ViewHolder holder, int position, ProfileSummary item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.commitButton.setText("下载中...");
        holder.commitButton.setClickable(false);
        // The key is the position as a string, so row 3 is stored under "3"; lookups in
        // pendingViews must use that same form.
        adapter.pendingViews.put("" + position, holder.commitButton);
        adapter.downloadApk(item.getRemark(), position);
        adapter.checkNetworkAndDownload(item.getName());
    }
}
