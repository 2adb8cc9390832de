/*
 * Opens UserDetailActivity for the user in a row's first cell through the adapter's context. It
 * passes the entry's province value as "tuid" and an empty "from" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

  class LeftItemClickListener implements View.OnClickListener{


      LeftItemClickListener(HomeListAdapter _o, UserInfo _item) {
          item = _item;
          adapter = _o;
      }

      final HomeListAdapter adapter;
      final UserInfo item;

      @Override
      public void onClick(View arg0) {
          Intent intent = new Intent(adapter.context, UserDetailActivity.class);
          intent.putExtra("tuid",item.getProvince());
          intent.putExtra("from", "");
          adapter.context.startActivity(intent);
      }
  }
