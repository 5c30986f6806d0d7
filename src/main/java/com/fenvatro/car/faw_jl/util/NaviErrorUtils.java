/*
 * Maps an integer route-planning error code to a fixed Chinese text through a switch. The texts
 * are inline literals, not string resources, so they do not follow the device language.
 */
package com.fenvatro.car.faw_jl.util;

/**
 * The meaning of the navigation SDK's route-planning error codes.
 */
public class NaviErrorUtils {

    /**
     * @return the text for a route-planning error code; an unknown code gives "未知错误"
     */
    public static String getErrorMessage(int errorCode) {
        // Codes that are not listed, such as 1, 5, 14 to 16 and 19, fall to the default text, and
        // so do 0 and negative codes.
        switch (errorCode) {
            case 2:
                return "网络失败，请检查网络后重试";
            case 3:
                return "起点错误";
            case 4:
                return "协议解析错误";
            case 6:
                return "终点错误";
            case 7:
                return "服务端编码异常";
            case 8:
                return "数据缺乏预览数据";
            case 9:
                return "数据格式错误";
            case 10:
                return "没有找到通向起点的道路";
            case 11:
                return "没有找到通向终点的道路";
            case 12:
                return "没有找到通向途经点的道路";
            case 13:
                return "用户key非法或过期";
            case 17:
                return "请求超出配额";
            case 18:
                return "请求参数非法";
            case 20:
                return "起点与终点距离太长";
            case 21:
                return "途经点错误";
            default:
                return "未知错误";
        }
    }
}
