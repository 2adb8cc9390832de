/*
 * Feeds a two-level expandable list in which each group is a CityItem2 and its children are the
 * ReplyInfo list stored in the map under that group's code. Every child lookup goes from group
 * position to getCode(), then to the map key, then to the list index, so each group's code must be
 * a key in the children map. Group rows and child rows share one TextViewHolder kept in the row's
 * tag and differ only in the layout they inflate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandListAdapter extends BaseExpandableListAdapter{

	private LayoutInflater inflater;
	private ArrayList<CityItem2> groups;
	private HashMap<String, ArrayList<ReplyInfo>> children;
	private Context context;

	public ExpandListAdapter (Context context, ArrayList<CityItem2> groups, HashMap<String, ArrayList<ReplyInfo>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// getChild, getChildView and getChildrenCount all find children through the group's code
		// rather than by group position, so reordering groups keeps each group's replies attached
		// to it.
		String key = groups.get(groupPosition).getCode();
		return children.get(key).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is the index within the group, so child 0 of every group has id 0.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		// A null convertView means there is no row to recycle: the row is inflated, its holder is
		// stored as the tag and the TextView is looked up once. A recycled row gets its holder
		// back from the tag and skips findViewById.
		if (convertView == null) {
			holder = new TextViewHolder();
			convertView = inflater.inflate(R.layout.expand_item1, null);
			convertView.setTag(holder);
			holder.labelText = (TextView) convertView.findViewById(R.id.ex_item_tv);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		String key = groups.get(groupPosition).getCode();
		ReplyInfo item = children.get(key).get(childPosition);
		holder.labelText.setText(item.getName());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		String key = groups.get(groupPosition).getCode();
		return children.get(key).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView == null) {
			holder = new TextViewHolder();
			// Group rows use the expand_item layout and child rows use expand_item1, and both
			// layouts must contain ex_item_tv.
			convertView = inflater.inflate(R.layout.expand_item, null);
			convertView.setTag(holder);
			holder.labelText = (TextView) convertView.findViewById(R.id.ex_item_tv);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		CityItem2 item = groups.get(groupPosition);
		holder.labelText.setText(item.getName());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
