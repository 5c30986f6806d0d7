// Stand-in for the QQ Connect SDK's result listener; the app names it only as a parameter type.
package com.tencent.tauth;

public interface IUiListener {
}
