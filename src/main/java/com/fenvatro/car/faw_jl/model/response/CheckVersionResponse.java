/*
 * Carries the result of the version check: a flag, plus an UpdateVoBean with the new version's
 * name, download link, notes and whether the update is forced. All fields are read-only and are
 * filled when the answer is parsed.
 */
package com.fenvatro.car.faw_jl.model.response;

/**
 * needUpdate is false unless the server says a newer version exists; updateVo then describes it.
 */
public class CheckVersionResponse extends BaseResponse {

    /**
     * A primitive boolean, so it stays false when the key is missing.
     */
    private boolean needUpdate;
    private UpdateVoBean updateVo;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public UpdateVoBean getUpdateVo() {
        return updateVo;
    }

    public static class UpdateVoBean {

        private String versionName;
        private String downloadUrl;
        private String description;
        /**
         * Also defaults to false when absent, so an update is optional unless the server says
         * otherwise.
         */
        private boolean forceUpdate;

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDescription() {
            return description;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }
    }
}
