package com.mivinia.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

//Activity容器：每个界面在onCreate中加入，退出程序时逐一关闭
public class ExitUtil {
	public static List<Activity> activityList = new ArrayList<Activity>();
}
