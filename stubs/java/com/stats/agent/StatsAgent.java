// Stand-in for the page analytics agent of the navigation screens; no analytics service here, so
// it records nothing.
package com.stats.agent;

import android.content.Context;

public class StatsAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
