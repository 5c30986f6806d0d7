// Stand-in for the Weibo SDK's authorisation listener (obfuscated names kept).
package com.sina.weibo.sdk.auth;

public interface e {

    /** Authorised with this token. */
    void a(c_2 token);

    /** Cancelled. */
    void a();

    /** Failed. */
    void a(f error);
}
