/*
 * Looks up a camera handler once from the shared RequestManager under the "camera.tool" key and
 * hands a caller's CameraCallback to it, so the caller hears of camera type and action changes. If
 * the lookup yields null, setListener quietly does nothing.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.CameraToolHandler;

/**
 * 描述：摄像头监听类
 *
 */
public class CameraTool implements SdkSerializable {

    private final CameraToolHandler tool;

    private CameraTool() {
        tool = (CameraToolHandler) RequestManager.getInstance().query("camera.tool");
    }

    public static CameraTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface CameraCallback extends SdkSerializable {

        enum CameraAction implements SdkSerializable {
            WATCH,
            START,
            STOP
        }

        enum CameraType implements SdkSerializable {
            FRONT_CAMERA, // 前置摄像头
            INNER_CAMERA, // 车内摄像头
            BACK_CAMERA   // 后置摄像头
        }

        void onStart();

        /**
         * 摄像头类型变化回调
         */
        void onCameraTypeChanged(CameraType cameraType);

        /**
         * 摄像头操作变化回调
         */
        void onCameraActionChanged(CameraAction cameraAction);
    }

    public void setListener(CameraCallback listener) {
        if (tool != null) {
            tool.setRecorder(listener);
        }
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance call, which runs the lookup; class initialization does
         * this once even when threads call concurrently.
         */
        private static CameraTool instance = new CameraTool();
    }
}
