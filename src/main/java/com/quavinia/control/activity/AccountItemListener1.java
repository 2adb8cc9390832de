/*
 * Fills LoginActvity1's login form from the tapped saved account. It copies the account's username
 * and password into the edit fields, then dismisses the account popup.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class AccountItemListener1 implements android.widget.AdapterView.OnItemClickListener{

	final LoginActvity1 loginActivity;
	
	AccountItemListener1(LoginActvity1 loginactvity){
		this.loginActivity = loginactvity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		// A null or empty list returns early and leaves the popup open.
		if((loginActivity.accountList == null) || (loginActivity.accountList.size() == 0)) {
			return;
		} else {
			final HashMap<String, Object> map = loginActivity.accountList.get(position);
			loginActivity.nameEdit.setText((String)map.get("username"));
			loginActivity.pwdEdit.setText((String)map.get("password"));
			loginActivity.accountPopup.dismiss();
		}
		
	}

}
