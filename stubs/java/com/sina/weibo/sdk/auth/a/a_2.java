// Stand-in for the Weibo SDK's single sign-on handler (obfuscated names kept). Signing on needs
// the Weibo client, which is not here, so authorising reports that failure to the listener.
package com.sina.weibo.sdk.auth.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.e;
import com.sina.weibo.sdk.auth.f;

public class a_2 {
    public a_2(Activity activity) {
    }

    /** Authorises through the Weibo client. */
    public void a(e listener) {
        listener.a(new f("Weibo client not installed"));
    }

    /** Hands the Weibo client's answer to the pending authorisation; none is ever pending here. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
