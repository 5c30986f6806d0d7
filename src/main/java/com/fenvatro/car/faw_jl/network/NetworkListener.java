package com.fenvatro.car.faw_jl.network;

public class NetworkListener {
    public void onAvailable(NetworkUtils.NetworkType network) {

    }

    public void onUnavailable() {

    }
}
