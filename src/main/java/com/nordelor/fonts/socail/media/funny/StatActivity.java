package com.nordelor.fonts.socail.media.funny;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Every screen extends this, so each resume and pause goes to the analytics SDK.
 */
public class StatActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
