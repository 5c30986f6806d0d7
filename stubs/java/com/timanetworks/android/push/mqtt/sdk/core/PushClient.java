// Stand-in for the Tima push SDK's client that the Application holds: binds the device to an
// account and an alias on the push server. There is no push server here, so the binding goes
// nowhere.
package com.timanetworks.android.push.mqtt.sdk.core;

import android.content.Context;

public class PushClient {

    public PushClient(Context context) {
    }

    /** An empty account unbinds the device. */
    public void setAccount(String account, String type) {
    }

    public void setAlias(String alias, String type) {
    }
}
