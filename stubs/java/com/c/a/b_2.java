// Stand-in for the session analytics agent the app reports page resumes and pauses to (obfuscated
// name kept); no analytics service here, so it records nothing.
package com.c.a;

import android.content.Context;

public class b_2 {

    /** Page resumed. */
    public static void b(Context context) {
    }

    /** Page paused. */
    public static void a(Context context) {
    }
}
