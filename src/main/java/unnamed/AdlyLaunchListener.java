/*
 * Dialog click listener that starts AdlyActivity from the adapter's context, passing the adapter's
 * userSex as the "sex" extra and an empty "from" extra, whichever button triggers it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

class AdlyLaunchListener implements DialogInterface.OnClickListener {
    final ProductListAdapter adapter;

    AdlyLaunchListener(ProductListAdapter productListAdapter) {
        this.adapter = productListAdapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.adapter.context, AdlyActivity.class);
        intent.putExtra("sex", this.adapter.userSex);
        intent.putExtra("from", "");
        this.adapter.context.startActivity(intent);
    }
}
