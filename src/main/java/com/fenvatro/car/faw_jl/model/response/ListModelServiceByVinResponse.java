package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * The services a vehicle's model offers, in groups; stored in preferences and read back by the
 * screens.
 */
public class ListModelServiceByVinResponse extends BaseResponse {

    private List<ModelServicesBean> modelServices;

    public List<ModelServicesBean> getModelServices() {
        return modelServices;
    }

    public static class ModelServicesBean {

        private List<ChildrenListBean> childrenList;

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public static class ChildrenListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
