/*
 * Keeps one shared list that every screen joins in onCreate and that Settings walks to finish them
 * all; destroyed entries are pruned only when add runs.
 */
package com.mivinia.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//Activity容器：每个界面在onCreate中加入，退出程序时逐一关闭
public class ExitUtil {
	public static List<Activity> activityList = new ArrayList<Activity>() {
		//加入新界面时先去掉已销毁的界面，容器不再一直持有它们
		@Override
		public boolean add(Activity activity) {
			for (Iterator<Activity> it = iterator(); it.hasNext();) {
				if (it.next().isDestroyed()) {
					it.remove();
				}
			}
			return super.add(activity);
		}
	};
}
