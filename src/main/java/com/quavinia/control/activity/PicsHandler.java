/*
 * Runs MyPicsActivity's UI updates for the codes its callbacks and upload thread post, on the
 * looper thread the handler was created on. Most codes first hide the loading view, while 3 shows
 * it. Code 0 splits the pictures into two groups and renders both, 4 passes picTitle to
 * uploadPics, 7 reloads the list, 8 drops a deleted picture, and the rest show a toast.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SharedLists;
import unnamed.TaskInfo;

class PicsHandler extends Handler {

	final MyPicsActivity activity;

	PicsHandler(MyPicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0:
			activity.dismissLoading();

			if (activity.picList != null) {
				activity.selectedPics.clear();

				activity.tempPics.clear();

				// 按标记把照片分成两组
				for (int i = 0; i < activity.picList.size(); i++) {
					TaskInfo task = activity.picList.get(i);
					// Title "0" puts a picture in selectedPics, any other title in tempPics;
					// titles 0, 1, 0 give two selected and one temp.
					if (task.getTitle().equals("0")) {
						activity.selectedPics.add(task);
					} else {
						activity.tempPics.add(task);
					}
				}

				// The first commit layout shows only when both groups are empty.
				if (activity.selectedPics.size() == 0 && activity.tempPics.size() == 0) {
					activity.commitLayout1.setVisibility(View.VISIBLE);
					activity.commitLayout2.setVisibility(View.GONE);
				} else {
					activity.commitLayout1.setVisibility(View.GONE);
					activity.commitLayout2.setVisibility(View.VISIBLE);
				}

				// SharedLists receives the same list objects, not copies, so later changes to
				// these lists show there too.
				SharedLists.pendingItems = activity.selectedPics;
				SharedLists.historyItems = activity.tempPics;

				// Selected pictures render into container2 as type "1", the others into container1
				// as type "2".
				activity.renderPics(activity.selectedPics, activity.container2, "1");

				activity.renderPics(activity.tempPics, activity.container1, "2");
			}
			break;
		case 1:
			activity.dismissLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.lastPath, Toast.LENGTH_SHORT).show();
			break;

		case 2:
			activity.dismissLoading();
			NewToast.makeText(activity, R.drawable.fail, "获取生活照信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;

		case 3:
			activity.showLoading();

			break;
		case 4:
			activity.dismissLoading();
			try {
				JSONArray arr = new JSONArray();

				JSONObject item = new JSONObject();
				// Builds [{"photo": picTitle, "type": userSex}] for uploadPics.
				item.put("photo", activity.picTitle);
				item.put("type", activity.userSex);
				arr.put(item);

				activity.uploadPics(arr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case 5:
			activity.dismissLoading();
			NewToast.makeText(activity, R.drawable.fail, activity.lastPath, Toast.LENGTH_SHORT).show();
			break;

		case 6:
			activity.dismissLoading();

			NewToast.makeText(activity, R.drawable.fail, "上传图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;

		case 7:
			activity.dismissLoading();
			// After a successful upload, both the picture list and the picture status are fetched
			// again.
			activity.loadPicList();

			activity.fetchPicStatus();

			break;

		case 8:
			activity.dismissLoading();

			// Removes the item at activity.position, then republishes and re-renders by picType:
			// "1" goes to pendingItems and container2, anything else to historyItems and
			// container1.
			activity.picList.remove(activity.position);
			if (activity.picType.equals("1")) {
				SharedLists.pendingItems = activity.picList;
				activity.renderPics(activity.picList, activity.container2, activity.picType);
				activity.container2.invalidate();
			} else {
				SharedLists.historyItems = activity.picList;
				activity.renderPics(activity.picList, activity.container1, activity.picType);
				activity.container1.invalidate();
			}

			break;
		case 9:
			activity.dismissLoading();

			break;

		case 66:
			activity.dismissLoading();

			NewToast.makeText(activity, R.drawable.fail, "索要失败", Toast.LENGTH_SHORT).show();
			break;

		case 69:

			// The recommend dialog needs at least four users; with fewer the screen stays
			// unchanged, and loading is not hidden here.
			if (activity.recommendUsers != null && activity.recommendUsers.size() >= 4) {
				activity.showRecommendDialog();
			}
			break;

		case 96:
			activity.dismissLoading();

			NewToast.makeText(activity, R.drawable.suc, "索要成功", Toast.LENGTH_SHORT).show();

			break;

		case 99:
			activity.dismissLoading();

			NewToast.makeText(activity, R.drawable.fail, activity.lastPath, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
