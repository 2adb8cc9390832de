/*
 * Feeds a list of strings to an Android list view: the first time a row is built, getView inflates
 * regist_item and stores its text view in a RegistItemHolder set as the row's tag. A recycled row
 * reuses that holder, and every call writes the string at the row's position into it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;

/**
 * 注册项列表adapter
 */
public class RegistListAdapter extends BaseAdapter
{

	// 上下文指针
	Context context;
	
	LayoutInflater inflater;
	
	// 列表数据
	ArrayList<String> items ;


	/**
	 * The list is kept by reference, not copied, so later edits show after notifyDataSetChanged;
	 * it must not be null, since getCount calls size on it.
	 */
	public RegistListAdapter(Context context, ArrayList<String> items)
	{
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the position, so an id does not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RegistItemHolder holder;
		if (convertView == null)
		{
			holder = new RegistItemHolder();
			convertView = inflater.inflate(R.layout.regist_item, null);
			convertView.setTag(holder);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv);
		}
		else
		{
			holder = (RegistItemHolder)convertView.getTag();
		}
		String str = items.get(position);
		holder.nameView.setText(str);
		return convertView;
	}
	
}
