/*
 * Stand-in for the Airpush ad SDK, which no registry serves and which is not rebuilt here.
 * It only logs what it was asked for, so that a run shows that ads were requested.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
    public Airpush(Context context, String appId, String apiKey, boolean test, boolean enablePushNotification,
            boolean enableIconAd) {
        Log.i("Airpush", "ads requested for " + context.getPackageName() + " with app id " + appId + ", api key "
                + apiKey + ", test " + test + ", push " + enablePushNotification + ", icon " + enableIconAd);
    }
}
