/*
 * Bundles a snapshot result, a position and a list of child service entries, all set once in the
 * constructor and only read afterwards.
 */
package com.fenvatro.car.faw_jl.bean;

import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;

import java.util.List;

public class SnapshotServiceItem {

    /**
     * The list is kept as passed, so changes the caller makes to it show through getChildren.
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> children;

    private GetSnapShotResponse.ResultBean result;

    /**
     * The -1 initializer is always replaced by the constructor's position argument.
     */
    private int position = -1;

    public SnapshotServiceItem(GetSnapShotResponse.ResultBean result, int position, List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> children) {
        this.children = children;
        this.result = result;
        this.position = position;
    }

    public List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> getChildren() {
        return children;
    }

    public int getPosition() {
        return position;
    }

    public GetSnapShotResponse.ResultBean getResult() {
        return result;
    }
}
