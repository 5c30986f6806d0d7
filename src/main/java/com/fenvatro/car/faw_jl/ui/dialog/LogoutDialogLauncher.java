/*
 * Builds a new LogoutDialogController from the stored builder on each show, sets its width ratio
 * to 0.89 and shows it.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

/**
 * 直接启动弹框使用时创建
 */
public class LogoutDialogLauncher{

    private LogoutDialogController.ConfirmDialogBuilder builder;
    private LogoutDialogController controller;;

    public LogoutDialogLauncher(LogoutDialogController.ConfirmDialogBuilder builder) {
        this.builder = builder;
    }

    /**
     * 显示弹窗
     */
    public void show() {
        // Each call creates a fresh dialog; the controller field keeps only the latest.
        controller = new LogoutDialogController(builder);
        controller.setWidthRatio(0.89);
        controller.show();
    }

}
