/*
 * Base callback with empty hooks for network gain and loss; subclasses override either.
 */
package com.fenvatro.car.faw_jl.network;

import com.fenvatro.car.faw_jl.util.NetworkUtils;

public class NetworkListener {
    public void onAvailable(NetworkUtils.NetworkType network) {

    }

    public void onUnavailable() {

    }
}
