/*
 * Routes camera.tool commands to a registered CameraTool.CameraCallback. The param picks recording
 * control, camera selection or picture taking, and data names the enum constant to hand over.
 * Nothing is dispatched until setRecorder supplies a callback, and handle always returns null.
 */
package com.baidu.che.codriversdk.handler;

import android.text.TextUtils;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.CameraTool;

/**
 * 录制视频&拍照handler
 */

public class CameraToolHandler implements RequestManager.RequestHandler {

    /**
     * Receives every dispatched camera command; while it is null, handle ignores all input.
     */
    private CameraTool.CameraCallback recorder;


    public void setRecorder(CameraTool.CameraCallback recorder) {
        this.recorder = recorder;
    }

    @Override
    public String handle(String cmdType, String param, String data) {
        // All three conditions must hold before data is read; a null param or an unset recorder
        // turns the call into a no-op.
        if (TextUtils.equals("camera.tool", cmdType) && param != null  && recorder != null) {
            if ("dr_record".equals(param)) {
                // data must equal the exact enum constant name, so "START" fires START while
                // "start" or any other text matches nothing and no callback runs.
                if (data.equals(CameraTool.CameraCallback.CameraAction.START.name())) {
                    recorder.onCameraActionChanged(CameraTool.CameraCallback.CameraAction.START);
                } else  if (data.equals(CameraTool.CameraCallback.CameraAction.STOP.name())) {
                    recorder.onCameraActionChanged(CameraTool.CameraCallback.CameraAction.STOP);
                } else  if (data.equals(CameraTool.CameraCallback.CameraAction.WATCH.name())) {
                    recorder.onCameraActionChanged(CameraTool.CameraCallback.CameraAction.WATCH);
                }

            } else if ("dr_carmer".equals(param)) {

                // Same exact-name matching against CameraType, e.g. "BACK_CAMERA" selects
                // BACK_CAMERA.
                if (data.equals(CameraTool.CameraCallback.CameraType.FRONT_CAMERA.name())) {
                    recorder.onCameraTypeChanged(CameraTool.CameraCallback.CameraType.FRONT_CAMERA);
                } else  if (data.equals(CameraTool.CameraCallback.CameraType.INNER_CAMERA.name())) {
                    recorder.onCameraTypeChanged(CameraTool.CameraCallback.CameraType.INNER_CAMERA);
                } else  if (data.equals(CameraTool.CameraCallback.CameraType.BACK_CAMERA.name())) {
                    recorder.onCameraTypeChanged(CameraTool.CameraCallback.CameraType.BACK_CAMERA);
                }

            } else if ("dr_take_picture".equals(param)) {
                // Picture taking needs no payload, so data is not read on this branch.
                recorder.onStart();
            }
        }
        return null;
    }
}
