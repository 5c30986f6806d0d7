// Stand-in for the Weibo SDK's token keeper (obfuscated name kept): saves the token in the app's
// preferences.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class a_2 {

    public static void a(Context context, c_2 token) {
        if (context == null || token == null) {
            return;
        }
        context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit()
                .putString("uid", token.uid)
                .putString("access_token", token.token)
                .putLong("expires_in", token.expiresTime)
                .apply();
    }
}
