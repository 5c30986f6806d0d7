/*
 * Wraps a single test drive order, reusing the TestDriverOrder type from TestDriverOrdersResponse,
 * and getData returns null until it is set.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.io.Serializable;

//获取单个试乘试驾车辆信息
public class GetActivityByIdResponse extends BaseResponse implements Serializable {

    private TestDriverOrdersResponse.TestDriverOrder data;

    public TestDriverOrdersResponse.TestDriverOrder getData() {
        return data;
    }

    public void setData(TestDriverOrdersResponse.TestDriverOrder data) {
        this.data = data;
    }


}
