/*
 * Describes one vehicle in a BaseResponse. VehicleInfoBean groups a VehicleVoBean with the
 * vehicle's own and model values, a VehAccRelVoBean with aid, pin, linkMan, nickName and flags,
 * and a defaultVehicle flag. Reading model details means walking getVehicleInfo(), then
 * getVehicleVo(), then getModelInfo(), and each step returns null when that level was never set.
 * Every nested class is static with an implicit no-argument constructor, and every accessor reads
 * or writes its field directly without checks.
 */
package com.fenvatro.car.faw_jl.model.response;

public class VehicleInfoByVinResponse extends BaseResponse {

    /**
     * Null until setVehicleInfo runs, so a chain like getVehicleInfo().getVehicleVo().getVin()
     * throws NullPointerException on a response that never received vehicle data; check each level
     * first.
     */
    private VehicleInfoBean vehicleInfo;

    public VehicleInfoBean getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(VehicleInfoBean vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    /**
     * Static, so instances need no enclosing response; the getters return the nested beans
     * themselves, so changing a returned VehicleVoBean changes this object too.
     */
    public static class VehicleInfoBean {

        private VehicleVoBean vehicleVo;
        private VehAccRelVoBean vehAccRelVo;
        /**
         * Primitive boolean defaulting to false, so an unset flag cannot be told apart from an
         * explicit false. VehAccRelVoBean has its own defaultVehicle field, and nothing here keeps
         * the two in step, so they may differ.
         */
        private boolean defaultVehicle;

        public VehicleVoBean getVehicleVo() {
            return vehicleVo;
        }

        public void setVehicleVo(VehicleVoBean vehicleVo) {
            this.vehicleVo = vehicleVo;
        }

        public VehAccRelVoBean getVehAccRelVo() {
            return vehAccRelVo;
        }

        public void setVehAccRelVo(VehAccRelVoBean vehAccRelVo) {
            this.vehAccRelVo = vehAccRelVo;
        }

        /**
         * Named isDefaultVehicle rather than getDefaultVehicle, following the JavaBeans pattern
         * for boolean properties, so bean-introspection tools expose it as a property named
         * defaultVehicle.
         */
        public boolean isDefaultVehicle() {
            return defaultVehicle;
        }

        public void setDefaultVehicle(boolean defaultVehicle) {
            this.defaultVehicle = defaultVehicle;
        }

        /**
         * Holds the vehicle's own values plus its model. Object and String fields stay null until
         * set, while the int and long fields read as 0 when unset, so 0 cannot be told apart from
         * a real zero.
         */
        public static class VehicleVoBean {

            /**
             * A long with no unit fixed in this class; it is a plain value and is not updated when
             * any setter runs.
             */
            private long updatedTime;
            private int id;
            private String engineNo;
            private String vehicleNumber;
            private String vin;
            /**
             * The colour name and its numeric id are separate fields; setting one does not update
             * the other, so they can disagree.
             */
            private String vehicleColer;
            private String vehicleInteriorColor;
            private int vehicleColerId;
            private int vehicleInteriorColorId;
            private String vehicleStatus;
            /**
             * Null until setModelInfo runs; getModelInfo returns this same object.
             */
            private ModelInfoBean modelInfo;
            private String vehicleEnergyType; //驾驶纯电车还是混合动力车

            public String getVehicleInteriorColor() {
                return vehicleInteriorColor;
            }

            public void setVehicleInteriorColor(String vehicleInteriorColor) {
                this.vehicleInteriorColor = vehicleInteriorColor;
            }

            public String getVehicleEnergyType() {
                return vehicleEnergyType;
            }

            public void setVehicleEnergyType(String vehicleEnergyType) {
                this.vehicleEnergyType = vehicleEnergyType;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public int getVehicleColerId() {
                return vehicleColerId;
            }

            public void setVehicleColerId(int vehicleColerId) {
                this.vehicleColerId = vehicleColerId;
            }

            public int getVehicleInteriorColorId() {
                return vehicleInteriorColorId;
            }

            public void setVehicleInteriorColorId(int vehicleInteriorColorId) {
                this.vehicleInteriorColorId = vehicleInteriorColorId;
            }

            public String getEngineNo() {
                return engineNo;
            }

            public void setEngineNo(String engineNo) {
                this.engineNo = engineNo;
            }

            public String getVehicleNumber() {
                return vehicleNumber;
            }

            public void setVehicleNumber(String vehicleNumber) {
                this.vehicleNumber = vehicleNumber;
            }

            public ModelInfoBean getModelInfo() {
                return modelInfo;
            }

            public void setModelInfo(ModelInfoBean modelInfo) {
                this.modelInfo = modelInfo;
            }

            public String getVehicleStatus() {
                return vehicleStatus;
            }

            public void setVehicleStatus(String vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
            }

            public String getVehicleColer() {
                return vehicleColer;
            }

            public void setVehicleColer(String vehicleColer) {
                this.vehicleColer = vehicleColer;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            /**
             * Static nested bean for the model, holding several code and name pairs at brand,
             * series, vehicle and short-model level plus numeric seriesId and id. Nothing checks
             * that a code matches its name or that seriesId matches seriesCode.
             */
            public static class ModelInfoBean {

                private String brandCode;
                private String brandName;
                private String code;
                private String vehicleName;
                /**
                 * seriesId and id are int, so an absent value reads as 0.
                 */
                private int seriesId;
                private String seriesCode;
                private String seriesName;
                private String vehicleCode;
                private String vehicleDesc;
                private String modelShortCode;
                private String modelShortName;
                private String modelShortDesc;
                private String name;
                private int id;
                /**
                 * descript is declared last but its accessors come first; it is separate from
                 * vehicleDesc and modelShortDesc, and nothing links them.
                 */
                private String descript;

                public String getDescript() {
                    return descript;
                }

                public void setDescript(String descript) {
                    this.descript = descript;
                }

                public String getBrandCode() {
                    return brandCode;
                }

                public void setBrandCode(String brandCode) {
                    this.brandCode = brandCode;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getVehicleName() {
                    return vehicleName;
                }

                public void setVehicleName(String vehicleName) {
                    this.vehicleName = vehicleName;
                }

                public int getSeriesId() {
                    return seriesId;
                }

                public void setSeriesId(int seriesId) {
                    this.seriesId = seriesId;
                }

                public String getSeriesCode() {
                    return seriesCode;
                }

                public void setSeriesCode(String seriesCode) {
                    this.seriesCode = seriesCode;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public void setSeriesName(String seriesName) {
                    this.seriesName = seriesName;
                }

                public String getVehicleCode() {
                    return vehicleCode;
                }

                public void setVehicleCode(String vehicleCode) {
                    this.vehicleCode = vehicleCode;
                }

                public String getVehicleDesc() {
                    return vehicleDesc;
                }

                public void setVehicleDesc(String vehicleDesc) {
                    this.vehicleDesc = vehicleDesc;
                }

                public String getModelShortCode() {
                    return modelShortCode;
                }

                public void setModelShortCode(String modelShortCode) {
                    this.modelShortCode = modelShortCode;
                }

                public String getModelShortName() {
                    return modelShortName;
                }

                public void setModelShortName(String modelShortName) {
                    this.modelShortName = modelShortName;
                }

                public String getModelShortDesc() {
                    return modelShortDesc;
                }

                public void setModelShortDesc(String modelShortDesc) {
                    this.modelShortDesc = modelShortDesc;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * Static nested bean whose flags are primitive booleans defaulting to false and whose ids
         * are ints defaulting to 0. An entry built by the no-argument constructor and never set
         * reports effective false and defaultVehicle false.
         */
        public static class VehAccRelVoBean {

            /**
             * aid and id are separate ints; nothing here relates either of them to
             * VehicleVoBean.id or ModelInfoBean.id, each of which is its own field.
             */
            private int aid;
            private boolean effective;
            /**
             * pin, linkMan and nickName are plain strings with no format checks, null until their
             * setters run.
             */
            private String pin;
            private String linkMan;
            private String nickName;
            private int id;
            private boolean defaultVehicle;

            public int getAid() {
                return aid;
            }

            public void setAid(int aid) {
                this.aid = aid;
            }

            /**
             * Boolean getters use the is prefix, so bean tools expose these as properties
             * effective and defaultVehicle.
             */
            public boolean isEffective() {
                return effective;
            }

            public void setEffective(boolean effective) {
                this.effective = effective;
            }

            public String getPin() {
                return pin;
            }

            public void setPin(String pin) {
                this.pin = pin;
            }

            public boolean isDefaultVehicle() {
                return defaultVehicle;
            }

            public void setDefaultVehicle(boolean defaultVehicle) {
                this.defaultVehicle = defaultVehicle;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public void setLinkMan(String linkMan) {
                this.linkMan = linkMan;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
