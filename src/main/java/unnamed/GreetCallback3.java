/*
 * Turns the greeting request's callbacks into Message codes posted to the SearchAdapter's handler,
 * so all dialog, toast and navigation work runs on the handler's thread. onStart posts 3 and a
 * transport failure posts 6. onSuccess picks 4, 5 or one of the jump codes 70 to 100 from the
 * response map.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class GreetCallback3 implements ResultCallback<HashMap<String, Object>>{
	
	final SearchAdapter adapter;
	
	GreetCallback3(SearchAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		adapter.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> t) {
		// Only the string "1" under "rstcode" counts as success; any other value takes the error
		// branch.
		Object rst = t.get("rstcode");
		
		if (rst.equals("1")) {
			GreetResult bean = (GreetResult) t.get("bean");
			String code = bean.getJumpCode();
			String txt = bean.getJumpText();
			// Jump codes "2" to "5" map to messages 70, 80, 90 and 100; for example, jump code "4"
			// posts 90. tipText is written before sending so that the handler finds it when it
			// shows the toast.
			if(!TextUtils.isEmpty(code)&&"2".equals(code)){//跳转到发图页面
				Message msg = new Message();
				msg.what = 70;
				adapter.tipText = txt;
				adapter.handler.sendMessage(msg);
				return;
			}else if(!TextUtils.isEmpty(code)&&"3".equals(code)){//跳转到真诚确认页面
				Message msg = new Message();
				msg.what = 80;
				adapter.tipText = txt;
				adapter.handler.sendMessage(msg);
				return;
			}else if(!TextUtils.isEmpty(code)&&"4".equals(code)){//跳转到获取权限页面
				Message msg = new Message();
				msg.what = 90;
				adapter.tipText = txt;
				adapter.handler.sendMessage(msg);
				return;
			}else if(!TextUtils.isEmpty(code)&&"5".equals(code)){//跳转到账户页面
				Message msg = new Message();
				msg.what = 100;
				adapter.tipText = txt;
				adapter.handler.sendMessage(msg);
				return;
			}else{
				// An empty or unmatched jump code is a plain success, and the bean travels in
				// msg.obj for case 4.
				Message msg = new Message();
				msg.what = 4;
				msg.obj = bean;
				adapter.handler.sendMessage(msg);
			}
		} else {
			String errorMsg = (String) t.get("rsttext");
			// The server text is kept unless it is empty or the literal string "null". Otherwise a
			// fixed retry message goes into errorMessage for case 5 to show.
			if (!TextUtils.isEmpty(errorMsg) && !errorMsg.equals("null")) {
				adapter.errorMessage = (String) t.get("rsttext");
			} else {
				adapter.errorMessage = "打招呼失败，请稍后重试";
			}
			Message msg = new Message();
			msg.what = 5;
			adapter.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 6;
		adapter.handler.sendMessage(msg);
	}
	
}
