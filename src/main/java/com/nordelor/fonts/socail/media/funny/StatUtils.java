/*
 * Thin wrappers that send Umeng MobclickAgent events: "share" with a map of attributes, and "more"
 * and "invite" with none.
 */
package com.nordelor.fonts.socail.media.funny;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StatUtils {
	
	public static void share(Context context, Map<String, String> contentMap) {
		MobclickAgent.onEvent(context, "share", contentMap);
	}
	
	public static void clickMoreApps(Context context) {
		MobclickAgent.onEvent(context, "more");
	}
	
	public static void clickInvite(Context context) {
		MobclickAgent.onEvent(context, "invite");
	}
}
