/*
 * Declares only a callback shape for key presses and releases, given either as a bare key code or
 * with the full Android KeyEvent.
 */
package com.baidu.che.codriversdk.tools;

import android.view.KeyEvent;

import com.baidu.che.codriversdk.SdkSerializable;

public class KeyEventHandler implements SdkSerializable {

    public interface KeyEventCallback extends SdkSerializable {

        void onKeyDown(int keyCode);

        void onKeyUp(int keyCode);

        void onKeyDownEvent(int keyCode, KeyEvent event);

        void onKeyUpEvent(int keyCode, KeyEvent event);
    }
}
