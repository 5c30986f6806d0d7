/*
 * Models the account's vehicle list as parsed from the server. Each VehicleInfosBean joins the
 * account's link to the vehicle (default flag, control right, use type, blacklist), the T-box SIM,
 * and the vehicle record with its model, SIM audit and T-service state. Every nested class is
 * Serializable, because Java serialization of the response as an Intent extra needs each reachable
 * field type to be Serializable too. There are no setters, so values come only from parsing.
 */
package com.fenvatro.car.faw_jl.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The vehicles of the signed-in account; handed to the switch screen as an Intent extra.
 */
public class VehiclesResponse extends BaseResponse implements Serializable {

    private List<VehicleInfosBean> vehicleInfos;

    public List<VehicleInfosBean> getVehicleInfos() {
        return vehicleInfos;
    }

    public static class VehicleInfosBean implements Serializable {

        /**
         * Primitive booleans, so a missing key reads as false.
         */
        private boolean defaultVehicle;
        private boolean canControl;
        private String useType;
        /**
         * vehAccRelVo, tboxVo and vehicleVo can each be missing from the answer and then stay
         * null, so check each level before reading into it.
         */
        private VehAccRelVoBean vehAccRelVo;
        private TboxVoBean tboxVo;
        private VehicleVoBean vehicleVo;

        public boolean isDefaultVehicle() {
            return defaultVehicle;
        }

        public boolean isCanControl() {
            return canControl;
        }

        public String getUseType() {
            return useType;
        }

        public VehAccRelVoBean getVehAccRelVo() {
            return vehAccRelVo;
        }

        public TboxVoBean getTboxVo() {
            return tboxVo;
        }

        public VehicleVoBean getVehicleVo() {
            return vehicleVo;
        }

        public static class VehAccRelVoBean implements Serializable {

            /**
             * Defaults to false when the key is absent.
             */
            private boolean blacklist;

            public boolean isBlacklist() {
                return blacklist;
            }
        }

        public static class TboxVoBean implements Serializable {

            /**
             * The ICCID sits two levels down, at tboxVo.simVo.iccid, and either level may be null.
             */
            private SimVoBean simVo;

            public SimVoBean getSimVo() {
                return simVo;
            }

            public static class SimVoBean implements Serializable {

                private String iccid;

                public String getIccid() {
                    return iccid;
                }
            }
        }

        public static class VehicleVoBean implements Serializable {

            private String vin;
            private String engineNo;
            private String vehicleNumber;
            /**
             * With no SerializedName, the field name itself is the JSON key, so this spelling must
             * stay as it is.
             */
            private String vehicleColer;
            private ModelInfoBean modelInfo;
            private SimAuditBean simAudit;
            /**
             * The field name tService is also its JSON key; its getter is named gettService, so
             * renaming the field changes both the key and the getter name.
             */
            private TServiceBean tService;

            public String getVin() {
                return vin;
            }

            public String getEngineNo() {
                return engineNo;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public String getVehicleColer() {
                return vehicleColer;
            }

            public ModelInfoBean getModelInfo() {
                return modelInfo;
            }

            public SimAuditBean getSimAudit() {
                return simAudit;
            }

            public TServiceBean gettService() {
                return tService;
            }

            public static class ModelInfoBean implements Serializable {

                private String modelShortName;
                private String modelShortCode;
                private String seriesName;

                public String getModelShortName() {
                    return modelShortName;
                }

                public String getModelShortCode() {
                    return modelShortCode;
                }

                public String getSeriesName() {
                    return seriesName;
                }
            }

            /**
             * The real-name audit of the vehicle's SIM card.
             */
            public static class SimAuditBean implements Serializable {

                // JSON key "status" is mapped onto this field
                @SerializedName("status")
                private String statusX;
                private String verifyType;
                private String auditcomment;

                /**
                 * Returns the value sent under the JSON key status, which the field statusX is
                 * mapped to.
                 */
                public String getStatusX() {
                    return statusX;
                }

                public String getVerifyType() {
                    return verifyType;
                }

                public String getAuditcomment() {
                    return auditcomment;
                }
            }

            public static class TServiceBean implements Serializable {

                // JSON key "status" is mapped onto this field
                @SerializedName("status")
                private String statusY;

                /**
                 * Reads the same JSON key, status, as TServiceResponse.ResultBean.getStatusY does.
                 */
                public String getStatusY() {
                    return statusY;
                }
            }
        }
    }
}
