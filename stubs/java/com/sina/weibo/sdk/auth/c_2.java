// Stand-in for the Weibo SDK's access token (obfuscated name kept).
package com.sina.weibo.sdk.auth;

public class c_2 {
    final String uid;
    final String token;
    final long expiresTime;

    public c_2(String uid, String token, long expiresTime) {
        this.uid = uid;
        this.token = token;
        this.expiresTime = expiresTime;
    }

    /** True while the token is set and not expired. */
    public boolean a() {
        return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
    }
}
