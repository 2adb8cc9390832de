/*
 * Handles a tap on a PowerItemAdapter row. Records of type "1" open the adapter's dialog, and
 * every other type starts MyPayActivity with the record's time and money, then logs the choice in
 * the application's event buffer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.MyPayActivity;
import com.quavinia.control.base.MyLoveApplication;

class PowerItemClickListener2 implements View.OnClickListener {
    final PowerItemAdapter adapter;
    final PowerRecord item;

    PowerItemClickListener2(PowerItemAdapter adapter, PowerRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(item.getType().equals("1")){
            // Arguments map by position, so the fee becomes showDialog's time1 and startTime
            // becomes payId1; keep this order in step with showDialog's parameters.
            this.adapter.showDialog(item.getFee(),item.getStartTime(), item.getMoney(), item.getTime(), item.getDescriptionHtml(),item.getStr1(),item.getStr2(),item.getStr3());
        }else{
            Intent intent = new Intent(this.adapter.context, MyPayActivity.class);
            intent.putExtra("from", this.adapter.from);

            intent.putExtra("time", item.getTime());
            intent.putExtra("type", "2");
            intent.putExtra("money", item.getMoney());
            intent.putExtra("pic", "letters");
            intent.putExtra("typename", "写信包月");
            this.adapter.context.startActivity(intent);
            
            // Appends letters<time>@<timestamp>#, so every entry ends with '#'.
            MyLoveApplication.eventBuffer
            .append("letters" + item.getTime() + "@"
                    + (CommonUtils.getTimeStamp()) + "#");
        }
    }
}
