/*
 * Feeds LoginActvity1's saved-account list into a list widget, one row per HashMap entry, showing
 * the username and, in parentheses, the name. It reads accountList afresh on every call, so the
 * rows always show what the activity currently holds.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sphwhoney.R;

class AccountAdapter1 extends BaseAdapter{
	final LoginActvity1 loginActivity;
	AccountAdapter1(LoginActvity1 loginactvity){
		this.loginActivity = loginactvity;
	}
	@Override
	public int getCount() {
		return loginActivity.accountList.size();
	}

	@Override
	public Object getItem(int position) {
		return loginActivity.accountList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row position and not the account.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(loginActivity).inflate(R.layout.info_spinner, null);
		TextView nameTag = (TextView)view.findViewById(R.id.spinner_tv);
		TextView familyTag = (TextView)view.findViewById(R.id.spinner_tv1);
		
		// Each label is set only when its key holds a non-empty string; otherwise it keeps the
		// layout's default text. Example: a name of Li is shown as (Li).
		if((loginActivity.accountList.get(position).get("username") != null) && (!TextUtils.isEmpty((String)loginActivity.accountList.get(position).get("username")))) {
			nameTag.setText((String)loginActivity.accountList.get(position).get("username"));
		}
		
		if((loginActivity.accountList.get(position).get("name") != null) && (!TextUtils.isEmpty((String)loginActivity.accountList.get(position).get("name")))) {
			familyTag.setText("(" + (String)loginActivity.accountList.get(position).get("name") + ")");
		}
		return view;
	}

}
