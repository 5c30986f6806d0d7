// Stand-in for the QQ Connect SDK's entry point. There is no QQ client here to share to, so a
// share is dropped.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class Tencent {

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }
}
