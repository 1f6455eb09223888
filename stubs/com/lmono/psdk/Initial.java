/*
 * Stand-in for the com.lmono.psdk SDK, which no registry serves.
 * It only logs that it was started, and with which context.
 */
package com.lmono.psdk;

import android.content.Context;
import android.util.Log;

public class Initial {
    public static void init(Context context) {
        Log.i("Initial", "started by " + context.getClass().getName());
    }
}
