// Stand-in for the Weibo SDK's share result callback (obfuscated names kept).
package com.sina.weibo.sdk.share;

public interface a_2 {

    /** Shared. */
    void a();

    /** Cancelled. */
    void i_();

    /** Failed. */
    void c();
}
