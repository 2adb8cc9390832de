/*
 * Handles, on the looper of the thread that built it, the numbered messages from SetActivity's
 * request callbacks, turning them into loading-dialog changes, toasts, view visibility, form
 * values and screen launches. Codes are grouped per request: 0–2 save, 3 request start, 8–10
 * version check, 31–33 auto-reply config, 34–36 status change, and 40/50/60 settings load.
 * Callbacks store their data on the activity before sending, and each case reads those fields.
 * Unlisted codes fall to default and do nothing.
 */
package com.quavinia.control.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class SetActivityHandler extends Handler {
	final SetActivity activity;
	SetActivityHandler(SetActivity paramSetActivity) {
		super();
		this.activity = paramSetActivity;
	}
	
	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		// Request failure: there is no server text, so a fixed message is shown.
		case 0:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, "设置失败，请稍后重试", Toast.LENGTH_SHORT).show();	
			break;

		// Rejection: shows the text the save callback stored in extraValueTwo.
		case 1:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, activity.extraValueTwo,
					Toast.LENGTH_SHORT).show();
			break;
			
		case 2:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.suc, "设置成功", Toast.LENGTH_SHORT)
				.show();
			break;
			
		// Sent at request start by the save, load, version, auto-reply and status callbacks; the
		// other cases dismiss the dialog.
		case 3:
			activity.showLoadingDialog();
			break;
				
		case 10:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, "获取升级信息失败，请稍后重试", Toast.LENGTH_SHORT)
				.show();
			break;
			
		// Unlike the other failure cases, this one leaves the loading dialog as it is.
		case 12:
			NewToast.makeText(activity, R.drawable.fail, "下载更新包失败，稍后重试", Toast.LENGTH_SHORT)
				.show();
			break;
					
		// The version check found nothing newer; pendingValue holds the text to show.
		case 9:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.suc, activity.pendingValue, Toast.LENGTH_SHORT)
				.show();
			break;

		case 31: // 获取自动回复配置信息成功
			activity.dismissLoadingDialog();
			
			// extraValueOne comes from the "type" entry of the reply. A missing entry makes it
			// null, which falls to the default view below.
			if ("1".equals(activity.extraValueOne)) {
				// Type "1" shows bar7 and hides bar8; any other value shows bar8.
				activity.bar8View.setVisibility(View.GONE);
				activity.bar7View.setVisibility(View.VISIBLE);
			} else {
				activity.bar8View.setVisibility(View.VISIBLE);
				activity.bar7View.setVisibility(View.GONE);
			}
			
			break;
			
		case 32: // 获取自动回复失败
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, "获取自动回复配置信息失败", Toast.LENGTH_SHORT)
				.show();
			// Failure resets the bars to the same default view as a type other than "1".
			activity.bar8View.setVisibility(View.VISIBLE);
			activity.bar7View.setVisibility(View.GONE);
			break;
			
		case 33:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, "获取自动回复配置信息失败", Toast.LENGTH_SHORT)
			.show();
			activity.bar8View.setVisibility(View.VISIBLE);
			activity.bar7View.setVisibility(View.GONE);
			break;
			
		case 34:
			activity.dismissLoadingDialog();
			// selectedStatus "7" shows bar8 and hides bar7; any other value does the opposite.
			if (activity.selectedStatus.equals("7")) {
				activity.bar7View.setVisibility(View.GONE);
				activity.bar8View.setVisibility(View.VISIBLE);
			} else {
				activity.bar8View.setVisibility(View.GONE);
				activity.bar7View.setVisibility(View.VISIBLE);
			}
			NewToast.makeText(activity, R.drawable.suc, "设置成功", Toast.LENGTH_SHORT).show();
			break;
			
		case 35:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, activity.extraValueTwo,
					Toast.LENGTH_SHORT).show();
			
			// obj holds the rstcode from the status callback. For "-3" it opens ChangePhone with
			// contactHelper's sender as status, and passes its content as phone only when the
			// sender is "1"; contactHelper is set by the auth-info callback.
			if (paramMessage.obj.equals("-3")) {
				Intent i = new Intent(activity, ChangePhone.class);
				i.putExtra("status", activity.contactHelper.getSender());
				if (activity.contactHelper.getSender().equals("1")) {
					i.putExtra("phone", activity.contactHelper.getContent());
				} else {
					i.putExtra("phone", "");
				}
				activity.startActivity(i);
			}
			// Code "-4" opens PostPicActivity with an empty "from" extra.
			if (paramMessage.obj.equals("-4")) {
				Intent intent = new Intent(activity, PostPicActivity.class);
				intent.putExtra("from", "");
				activity.startActivity(intent);
			}
			
			break;
				
		case 36:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.suc, "设置失败", Toast.LENGTH_SHORT)
					.show();
			break;
			
		case 40: // 获取记录信息成功
			activity.dismissLoadingDialog();
			
			// The guard checks hrHelper, which the block reads.
			if (activity.hrHelper != null) {
				
				// Record id "1" ticks the female box; the record date fills the second box and the
				// title fills the first.
				if (activity.hrHelper.getRecordId()!=null && activity.hrHelper.getRecordId().equals("1")) {
					activity.femaleCheckBox.setChecked(true);
				}
				
				activity.secondEditText.setText(activity.hrHelper.getRecordDate());
				activity.firstEditText.setText(activity.hrHelper.getRecordTitle());
				
			}
			
			break;
				
		case 50:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, activity.extraValueTwo,
					Toast.LENGTH_SHORT).show();
			break;

		case 60:
			activity.dismissLoadingDialog();
			NewToast.makeText(activity, R.drawable.fail, "获取数据失败", Toast.LENGTH_SHORT)
					.show();
			break;

		case 8: // 显示升级对话框
			activity.dismissLoadingDialog();
			
			// jsBridge is the bean stored by the version callback. For type "2" the progress
			// dialog is built first, because the upgrade button's listener shows it before
			// starting the download.
			if (activity.jsBridge != null) {
				if (activity.jsBridge.getUpgradeType().equals("2")) {
	
					activity.progressDialog = new ProgressDialog(activity);
					activity.progressDialog.setProgressStyle(
							ProgressDialog.STYLE_HORIZONTAL);
					activity.progressDialog.setMessage(
							activity.jsBridge.getUpgradeMessage());
					
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("升级提示");
					builder.setMessage("目前版本比较低，请更新...");
					builder.setPositiveButton("升级", new UpgradeClickListener(this));
					builder.setNegativeButton("下次", new SkipUpgradeClickListener(this));
					builder.create().show();
					
				} else if (activity.jsBridge.getUpgradeType().equals("1")) { // 后台
					// Type "1" downloads in the background without prompting the user.
					new BackgroundUpgradeThread(this)
							.start();
				} else {
					NewToast.makeText(activity, R.drawable.fail, "目前安装包是最新版本", Toast.LENGTH_SHORT)
							.show();
				}
			}
			
			break;
			
		default:
			break;
		}
	}
	
}
