/*
 * Builds a station search around a latitude and longitude, putting the point and the radio value
 * into the query map as numbers.
 */
package com.fenvatro.car.faw_jl.model.request;

/**
 * Service stations within radio of a point.
 */
public class QueryByLocationRequest extends BaseRequest {

    public QueryByLocationRequest(String path, double latitude, double longitude, float radio) {
        super(path);
        query.put("latitude", latitude);
        query.put("longitude", longitude);
        query.put("radio", radio);
    }
}
