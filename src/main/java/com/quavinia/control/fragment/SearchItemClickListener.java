/*
 * Opens UserDetailActivity for the tapped search-result row. It passes that row's province field
 * as the "tuid" extra and an empty "from" extra.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavinia.control.activity.UserDetailActivity;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        Intent intent = new Intent(activity, UserDetailActivity.class);
        // Row positions run one ahead of listItems indexes. For example, position 1 reads element
        // 0 and position 3 reads element 2.
        intent.putExtra("tuid",activity.listItems.get(position - 1).getProvince());
        intent.putExtra("from", "");
        activity.startActivity(intent);
    }
}
