/*
 * Small stateless helpers. They convert between a temperature index and a "T" code, check digit
 * strings and service-id membership, and turn a reading into a percentage capped at 100 that
 * depends on the stored series name. They also read a 1/0 switch state and choose the door image
 * for a combination of four open flags. Only getPercentByValue reads shared state, from
 * preferences through the application context.
 */
package com.fenvatro.car.faw_jl.util;

import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;

import java.text.DecimalFormat;
import java.util.List;

public class VehicleUtils {

    /**
     * Offsets the index by 3, so index 0 gives "T3" and 5 gives "T8". parseTemperatureIndex
     * reverses this.
     */
    public static String toTemperatureCode(int temperatureIndex) {

        return "T" + (temperatureIndex + 3);
    }

    public static int parseTemperatureIndex(String temperatureCode) {

        // Accepts only codes of length 2 or 3 whose characters after the first are digits, e.g.
        // "T8" gives 8 - 3 = 5. Null, empty, "T", "T100" or "Tx" all give 0, which is the same
        // result as "T3", and "T0" gives -3. The first character itself is never checked.
        return !TextUtils.isEmpty(temperatureCode) && temperatureCode.length() > 1 && (temperatureCode.length() < 4)
                && isDigitsOnly(temperatureCode.substring(1, temperatureCode.length())) ? Integer.parseInt(temperatureCode.substring(1,
                temperatureCode.length())) - 3 : 0;
    }

    public static boolean isDigitsOnly(String text) {

        // Starts as true, so an empty string counts as digits only; the loop stops at the first
        // non-digit. Character.isDigit also accepts non-ASCII digits, which Integer.parseInt can
        // parse as well.
        boolean isDigits = true;
        for (int i = 0; i < text.length(); i++) {
            isDigits = Character.isDigit(text.charAt(i));
            if (!isDigits) {
                break;
            }
        }
        return isDigits;
    }

    public static boolean containsModelServiceId(String id, int itemPosation, List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> childrenListBeans) {

        boolean contains = false;
        // itemPosation is used only for this negative check. A null or empty list means no match.
        if (itemPosation < 0 || childrenListBeans == null || childrenListBeans.size() == 0) {
            return contains;
        }
        for (int i = 0; i < childrenListBeans.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null id matches an item whose id is
            // null.
            if (TextUtils.equals(id, childrenListBeans.get(i).getId())) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    public static int getPercentByValue(String percentStr) {

        int percent = 0;
        // The series name stored under "sp_serisname" picks the divisor. A missing value reads as
        // an empty string and takes the default branch.
        String loginName = (String) PrefsStore.getValue(BaseApplication.getAppContext(), "sp_serisname", "");
        // The pattern "######0" formats with no fraction digits, using DecimalFormat's default
        // HALF_EVEN rounding, e.g. 62.5 becomes "62".
        DecimalFormat format = new DecimalFormat("######0");
        if (!TextUtils.isEmpty(percentStr)) {
            try {
                if (TextUtils.equals("R7", loginName)) {
                    // For R7 the value is divided by 46.8: "23.4" gives 23.4 * 100 / 46.8 = 50.
                    percent = Integer.parseInt(format.format(Double.parseDouble(percentStr) * 100 / 46.8));
                    // Only the top is capped. A negative reading such as "-4.8" under the 48
                    // divisor gives -10.
                    percent = percent > 100 ? 100 : percent;
                } else if (TextUtils.equals("SENIAR9", loginName)) {
                    percent = Integer.parseInt(format.format(Double.parseDouble(percentStr) * 100 / 48));
                    percent = percent > 100 ? 100 : percent;
                } else {
                    // Every other series, SENIAR9 included, divides by 48: "12" gives 25, and "60"
                    // gives 125 before capping to 100.
                    percent = Integer.parseInt(format.format(Double.parseDouble(percentStr) * 100 / 48));
                    percent = percent > 100 ? 100 : percent;
                }
            } catch (NumberFormatException e) {
                // Unparsable text falls back to 0. Null or empty input never reaches the parse and
                // also returns 0.
                percent = 0;
                e.printStackTrace();
            }
        }
        return percent;
    }

    public static boolean isOn(int state) {

        // Only exactly 1 counts as on; 0, 2 or -1 all read as off.
        return state == 1;
    }

    public static int getDoorImageRes(boolean isLB, boolean isLU, boolean isRB, boolean isRU) {

        int closeRes = 0;
        // The fifteen branches cover every combination with at least one flag true, so the final
        // else is reached only when all four are false. Each flag pairs with the image names as
        // written here, e.g. isLB alone selects the upper-left image, so keep that mapping when
        // editing.
        if (isLB && !isLU && !isRU && !isRB) {
            closeRes = R.mipmap.img_door_1_upper_left_open;
        } else if (!isLB && isLU && !isRU && !isRB) {
            closeRes = R.mipmap.img_door_1_lower_left_open;
        } else if (!isLB && !isLU && isRU && !isRB) {
            closeRes = R.mipmap.img_door_1_lower_right_open;
        } else if (!isLB && !isLU && !isRU && isRB) {
            closeRes = R.mipmap.img_door_1_upper_right_open;
        } else if (isLB && isLU && !isRU && !isRB) {
            closeRes = R.mipmap.img_door_2_left_open;
        } else if (isLB && !isLU && isRU && !isRB) {
            closeRes = R.mipmap.img_door_2_upper_left_open;
        } else if (isLB && !isLU && !isRU && isRB) {
            closeRes = R.mipmap.img_door_2_upper_open;
        } else if (!isLB && isLU && isRU && !isRB) {
            closeRes = R.mipmap.img_door_2_lower_open;
        } else if (!isLB && isLU && !isRU && isRB) {
            closeRes = R.mipmap.img_door_2_upper_right_open;
        } else if (!isLB && !isLU && isRU && isRB) {
            closeRes = R.mipmap.img_door_2_right_open;
        } else if (!isLB && isLU && isRU && isRB) {
            closeRes = R.mipmap.img_door_3_upper_right_open;
        } else if (isLB && !isLU && isRU && isRB) {
            closeRes = R.mipmap.img_door_3_lower_right_open;
        } else if (isLB && isLU && !isRU && isRB) {
            closeRes = R.mipmap.img_door_3_lower_left_open;
        } else if (isLB && isLU && isRU && !isRB) {
            closeRes = R.mipmap.img_door_3_upper_left_open;
        } else if (isLB && isLU && isRU && isRB) {
            closeRes = R.mipmap.img_door_4_open;
        } else {
            closeRes = R.mipmap.img_car_safe_close;
        }
        return closeRes;
    }
}
