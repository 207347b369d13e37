/*
 * Posts a fixed toast through runOnUiThread, so worker threads may call it; on the UI thread the
 * toast shows at once.
 */
package com.mivinia.util;

import android.app.Activity;
import android.widget.Toast;

//联网失败提示：后台线程里的请求失败或服务器出错时，回到界面线程告知用户
public class NetworkFailure {
	public static void toast(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, "连接服务器失败，请稍后重试！", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
