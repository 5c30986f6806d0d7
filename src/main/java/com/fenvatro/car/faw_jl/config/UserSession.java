package com.fenvatro.car.faw_jl.config;

/**
 * The signed-in user's session. Login sets the token and saves it as "sp_key_token";
 * BaseApplication reads it back from there at start, so a restarted app keeps its session.
 */
public class UserSession {
    public static String token = "";
}
