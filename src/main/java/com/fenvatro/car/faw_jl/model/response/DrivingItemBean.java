package com.fenvatro.car.faw_jl.model.response;

/**
 * One row of a driving summary: an icon row with value, unit and an optional notice, or a text
 * row with a title, a count and a time or score.
 */
public class DrivingItemBean {

    private int res;
    private String title;
    private String content;
    private String unit;
    /**
     * Whether the row offers the problem explanation; this spelling is what the adapters call.
     */
    private boolean sHowProblem;
    private String notice;
    private String time;

    public DrivingItemBean(int res, String title, String content, String unit, boolean sHowProblem) {
        this.res = res;
        this.title = title;
        this.content = content;
        this.unit = unit;
        this.sHowProblem = sHowProblem;
    }

    public DrivingItemBean(int res, String title, String content, String unit, boolean sHowProblem, String notice) {
        this(res, title, content, unit, sHowProblem);
        this.notice = notice;
    }

    public DrivingItemBean(String title, String content, String time) {
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isSHowProblem() {
        return sHowProblem;
    }

    public String getNotice() {
        return notice;
    }

    public String getTime() {
        return time;
    }
}
