/*
 * Backs an expandable list of three fixed groups, whose children come from ExtendedListView's
 * followers, following and blacklist lists; group position 0 selects followers, 1 selects
 * following and any other value selects blacklist. getChildView reuses rows through
 * ChildViewHolder and writes the bound item into the activity's shared selectedItem field. It then
 * fills the row from that item and attaches fresh click and long-click listeners that capture the
 * group and child positions. getGroupView inflates a new header on each call and records its arrow
 * image in the activity's avatarViews map. Counts and lookups read the lists each time, so the
 * lists must not change between a count and the getChildView calls that follow it.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;
import com.sphwhoney.R;

import unnamed.CommonUtils;
import unnamed.UserInfo;

public class InfoListAdapter extends BaseExpandableListAdapter {
	/**
	 * The array length sets the group count, and its order must match groupIcons and the 0, 1 and
	 * other branches that pick a list.
	 */
	public String[] groupTitles = { "\u6211\u5173\u6ce8\u7684", "\u5173\u6ce8\u6211\u7684", "\u9ed1\u540d\u5355" };
	public int[] groupIcons = { R.drawable.wgzd, R.drawable.gzwd,
			R.drawable.hmd };

	final ExtendedListView listView;

	public InfoListAdapter(ExtendedListView view) {
		super();
		listView = view;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groupPosition == 0 ? listView.followers.get(childPosition)
				: groupPosition == 1 ? listView.following.get(childPosition)
						: listView.blacklist.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		// Child ids are the position within the group, so the third row of any group has id 2.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final View retval;
		ChildViewHolder holder;
		// A new row is inflated only when there is no recycled view; recycled rows keep their
		// holder in the tag, so the findViewById lookups run once per row view.
		if (convertView == null) {
			holder = new ChildViewHolder(listView);
			retval = listView.inflater.inflate(R.layout.info_list_item, null);
			// Width -1 is MATCH_PARENT, and the height is 69 dp converted to pixels for this
			// screen.
			retval.setLayoutParams(new RelativeLayout.LayoutParams(-1, CommonUtils.dpToPx(
					listView, 69.0F)));
			retval.setTag(holder);
			holder.avatarView = (CircleImageView) retval.findViewById(R.id.info_item_iv);
			holder.timeText = (TextView) retval.findViewById(R.id.info_time_tv);
			holder.nameText = (TextView) retval.findViewById(R.id.info_name_tv);
			holder.addressText = (TextView) retval.findViewById(R.id.info_address_tv);
			holder.ageText = (TextView) retval.findViewById(R.id.info_age_tv);
			holder.heightText = (TextView) retval.findViewById(R.id.info_height_tv);
			holder.cityText = (TextView) retval.findViewById(R.id.info_city_tv);
			holder.marryText = (TextView) retval.findViewById(R.id.info_marry_tv);
			holder.unreadText = (TextView) retval.findViewById(R.id.info_unread_tv);
			holder.heightLayout = (LinearLayout) retval.findViewById(R.id.ll1);
			holder.ageLayout = (LinearLayout) retval.findViewById(R.id.ll2);
			holder.cityLayout = (LinearLayout) retval.findViewById(R.id.ll3);
			holder.marryLayout = (LinearLayout) retval.findViewById(R.id.ll4);
			holder.infoLayout = (RelativeLayout) retval.findViewById(R.id.rel_info);
		} else {
			retval = convertView;
			holder = (ChildViewHolder) convertView.getTag();
		}
		// selectedItem lives on the activity and ends up holding whichever row was bound last; the
		// listeners below work from positions, not from this field.
		if (groupPosition == 0) {
			listView.selectedItem = listView.followers.get(childPosition);
		} else if (groupPosition == 1) {
			listView.selectedItem = listView.following.get(childPosition);
		} else {
			listView.selectedItem = listView.blacklist.get(childPosition);
		}

		// 类型为 "6" 的条目使用 chat_color 背景
		if (!TextUtils.isEmpty(listView.selectedItem.getNickname())) {
			if (listView.selectedItem.getNickname().equals("6")) {
				holder.infoLayout.setBackgroundColor(listView
						.getResources().getColor(R.color.chat_color));
			} else {
				holder.infoLayout.setBackgroundColor(listView
						.getResources().getColor(R.color.white));
			}
		}
		// Fresh listeners are attached on every bind, replacing those a recycled row carried for
		// its previous item.
		holder.infoLayout.setOnLongClickListener(new ChildLongClickListener(
				this, groupPosition, childPosition));
		holder.infoLayout.setOnClickListener(new ChildClickListener(
				this, groupPosition, childPosition));

		// getAge() is the value passed to loadAvatar as the avatar source.
		listView.loadAvatar(holder.avatarView, listView.selectedItem.getAge());

		 holder.nameText.setText(listView.selectedItem.getCity());
		 // The address line joins getMarry() and getLastTime() with one space, so "A" and "B" give
		 // "A B".
		 holder.addressText.setText(listView.selectedItem.getMarry()+ " "+ 
	 listView.selectedItem.getLastTime());

		// Each detail row is shown only when its source is non-empty and is set to GONE otherwise,
		// so a recycled row does not keep the previous item's text. Age comes from getUnreadTotal,
		// height from getUType, city from getLastTime and the marriage row from getTime.
		if (TextUtils.isEmpty(listView.selectedItem.getUnreadTotal())) {
			holder.ageLayout.setVisibility(View.GONE);
		} else {
			holder.ageText.setText(listView.selectedItem.getUnreadTotal()+"\u5c81");
			holder.ageLayout.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(listView.selectedItem.getUType())) {
			holder.heightLayout.setVisibility(View.GONE);
		} else {
			// A getUType() of "170" shows as "170cm".
			holder.heightText.setText(listView.selectedItem.getUType() + "cm");
			holder.heightLayout.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(listView.selectedItem.getLastTime())) {
			holder.cityLayout.setVisibility(View.GONE);
		} else {
			holder.cityText.setText(listView.selectedItem.getLastTime());
			holder.cityLayout.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(listView.selectedItem.getTime())) {
			holder.marryLayout.setVisibility(View.GONE);
		} else {
			holder.marryText
					.setText(CommonUtils.getMarriageName(listView.selectedItem.getTime()));
			holder.marryLayout.setVisibility(View.VISIBLE);
		}	
		// The unread badge is hidden on every row.
		holder.unreadText.setVisibility(View.GONE);

		return retval;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Any group other than 0 or 1 counts the blacklist, matching getChild.
		return groupPosition == 0 ? listView.followers.size()
				: groupPosition == 1 ? listView.following.size()
						: listView.blacklist.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// The title string is returned as the group object, and getGroupView renders it through
		// toString.
		return groupTitles[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return groupTitles.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Headers are MATCH_PARENT wide and 50 dp high, and the icon is set to 50 by 50 dp.
		final AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1,
				CommonUtils.dpToPx(listView, 50.0F));
		// convertView is never reused, so every call inflates a new header view.
		final View groupView = listView.inflater.inflate(
				R.layout.group_item, null);
		groupView.setLayoutParams(params);
		final LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
				CommonUtils.dpToPx(listView, 50.0F), CommonUtils.dpToPx(listView, 50.0F));
		final ImageView group_iv = (ImageView) groupView
				.findViewById(R.id.group_iv);
		group_iv.setLayoutParams(imgParams);
		final TextView group_title = (TextView) groupView
				.findViewById(R.id.title_group);
		final ImageView group_iv_level = (ImageView) groupView
				.findViewById(R.id.group_arrow);
		// The arrow is stored under the group position as a string key such as "1", so a later
		// call for the same group replaces the entry.
		listView.avatarViews.put("" + groupPosition, group_iv_level);
		if (isExpanded) {
			group_iv_level.setImageResource(R.drawable.shang);
		} else {
			group_iv_level.setImageResource(R.drawable.xia);
		}
		group_title.setText(getGroup(groupPosition).toString());
		group_iv.setImageResource(groupIcons[groupPosition]);
		return groupView;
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
