// Stand-in for the Weibo SDK's authorisation error (obfuscated name kept).
package com.sina.weibo.sdk.auth;

public class f {
    private final String message;

    public f(String message) {
        this.message = message;
    }

    /** The error message. */
    public String a() {
        return message;
    }
}
