/*
 * Carries a vin in a list of its own, kept outside the query and form maps.
 */
package com.fenvatro.car.faw_jl.model.request;

import java.util.ArrayList;
import java.util.List;

public class CertificationStatusRequest extends BaseRequest {
    protected List<String> vins = new ArrayList<>();

    public CertificationStatusRequest(String path, String vin) {
        super(path);
        vins.add(vin);
    }

    /**
     * Returns the live list, so additions made through it change this request.
     */
    public List<String> getVins() {
        return vins;
    }
}
