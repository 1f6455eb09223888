/*
 * Starts the Airpush ad SDK by building an Airpush object, which is not kept.
 */
package com.nordelor.fonts.socail.media.funny;

import android.content.Context;

import com.airpush.android.Airpush;

public class AdsLoader {
    public static void loadAds(Context context) {
    	new Airpush(context, "YOUR_AIRPUSH_APP_ID", "airpush", false, true, true);
    }
}
