// Stand-in for ArrayWheelAdapter of the android-spinnerwheel library: one row view per array item.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArrayWheelAdapter<T> {

    private final Context context;

    private final T[] items;

    private int itemResource;

    private int itemTextResource;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * Always builds a new row view; the library's adapter takes a convertView as well and can
     * reuse it.
     */
    public View getItem(int index, ViewGroup parent) {
        View view;
        TextView textView;
        if (itemResource != 0) {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            textView = (TextView) (itemTextResource != 0 ? view.findViewById(itemTextResource) : view);
        } else {
            textView = new TextView(context);
            textView.setGravity(android.view.Gravity.CENTER);
            view = textView;
        }
        textView.setText(String.valueOf(items[index]));
        return view;
    }
}
