/*
 * Starts ads through AdsLoader for any broadcast this receiver gets, whatever the intent's action.
 */
package com.nordelor.fonts.socail.media.funny;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context is passed because a receiver's own context is only valid during
        // onReceive.
        AdsLoader.loadAds(context.getApplicationContext());
    }
}
