package com.fenvatro.car.faw_jl.util;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.BaseApplication;

/**
 * Icon and text of a message in the message centre, by message type.
 */
public class MessageUtils {

    public static int getIconResId(String messageType) {
        if ("LAST_ONE_KM".equals(messageType)) {
            return R.mipmap.icon_message_last_one_km;
        }
        return R.mipmap.icon_message_default;
    }

    /**
     * @return the text the app writes for the message, or "" where the message's own content is
     * shown
     */
    public static String getMessageText(String messageType, String phone, String contentType) {
        if ("LAST_ONE_KM".equals(messageType)) {
            return BaseApplication.getAppContext().getString(R.string.str_message_last_one_km, phone);
        }
        return "";
    }
}
