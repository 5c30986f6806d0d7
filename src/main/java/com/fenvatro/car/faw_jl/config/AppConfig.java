package com.fenvatro.car.faw_jl.config;

/**
 * Settings of the app: switches and the server of every host the code names. Each host is the
 * code's own URL, unless the system property {@code app.server} gives a base URL, which then
 * serves them all. The property is read on every call, so it may be set at any time.
 */
public class AppConfig {

    public static class Flags {
        /** True gives the clients no proxy and ApiClient body logging. */
        public static boolean devToolsEnabled = false;
    }

    /** Host of every app request (BaseRequest, CarLifeRequest). */
    public static String carAppApi() {
        return server("https://carapp-api.example/");
    }

    /** Base URL of ApiClient. */
    public static String telematicsApi() {
        return server("https://telematics-api.example/");
    }

    /** Host the location upload goes to. */
    public static String locationService() {
        return server("https://location-service.example/");
    }

    /** Host of the violations service. */
    public static String violationService() {
        return server("http://chaxun.cx580.com:9008/");
    }

    /** Host of the car pictures. */
    public static String pictureCdn() {
        return server("https://cdn.example/");
    }

    /**
     * @param url the URL as the code gives it, ending in "/"
     * @return that URL, or the base URL of {@code app.server} (with a trailing "/") when set
     */
    public static String server(String url) {
        String base = System.getProperty("app.server");
        if (base == null || base.trim().length() == 0) {
            return url;
        }
        return base.endsWith("/") ? base : base + "/";
    }
}
