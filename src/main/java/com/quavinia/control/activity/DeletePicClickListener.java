/*
 * Confirms a delete from a dialog button: it closes the dialog first, then passes savePics a
 * one-element JSON array naming the picture at the stored position.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaskInfo;

class DeletePicClickListener implements View.OnClickListener {
	final MyPicsActivity activity;
	final AlertDialog dialog;
	final ArrayList<TaskInfo> picList;
	final int position;

	DeletePicClickListener(MyPicsActivity activity, AlertDialog dialog, ArrayList<TaskInfo> list, int pos) {
		this.activity = activity;
		this.dialog = dialog;
		this.picList = list;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		try {
			JSONArray arr = new JSONArray();

			JSONObject item = new JSONObject();
			// The picture's description, not its title, is sent as the id, so position 2 gives
			// [{"id": description of item 2}].
			item.put("id", picList.get(position).getDescription());
			arr.put(item);

			// 删除照片
			activity.savePics(arr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
