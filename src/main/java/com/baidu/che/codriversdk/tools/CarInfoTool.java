/*
 * Singleton that fetches the car info handler under "carInfo.tool" when first requested and passes
 * a CarInfoCallback to it; with no handler, registration is skipped.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.CarInfoQueryHandler;

public class CarInfoTool implements SdkSerializable {

    /**
     * Unlike CameraTool's field this is not final, but only the constructor assigns it.
     */
    private CarInfoQueryHandler tool;

    private CarInfoTool() {
        tool = (CarInfoQueryHandler) RequestManager.getInstance().query("carInfo.tool");
    }

    public static CarInfoTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface CarInfoCallback extends SdkSerializable {

        boolean matches(String key, String infoJson);
    }

    public void setListener(CarInfoCallback listener) {
        if (tool != null) {
            tool.setInfoListener(listener);
        }
    }

    private static class InstanceHolder {
        private static CarInfoTool instance = new CarInfoTool();
    }
}
