/*
 * Carries a list of certification entries, each holding a verify type, audit texts, a VIN and a
 * status string. The list field has no initializer, so getList returns null until it is set.
 */
package com.fenvatro.car.faw_jl.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Description:目前认证状态
 */

public class CertificationStatusResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {

        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * These string defaults apply when the constructor runs, while auditresult and vin have
         * none and start as null.
         */
        private String verifyType="";
        private String auditcomment="";
        private String auditdesc  = "这大概是你失败的原因吧";
        private String auditresult;
        private String vin;

        // JSON key "status" is mapped onto this field
        @SerializedName("status")
        private String statusX="";

        /**
         * This is the only constructor and it needs the status value, so the class has no
         * no-argument constructor for building an empty entry.
         */
        public ListBean(String statusX) {
            this.statusX = statusX;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(String verifyType) {
            this.verifyType = verifyType;
        }

        public String getAuditcomment() {
            return auditcomment;
        }

        public void setAuditcomment(String auditcomment) {
            this.auditcomment = auditcomment;
        }

        public String getAuditdesc() {
            return auditdesc;
        }

        public void setAuditdesc(String auditdesc) {
            this.auditdesc = auditdesc;
        }

        public String getAuditresult() {
            return auditresult;
        }

        public void setAuditresult(String auditresult) {
            this.auditresult = auditresult;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * Returns the value bound to the JSON key status, so code that reads the status should use
         * this getter.
         */
        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }
    }
}
