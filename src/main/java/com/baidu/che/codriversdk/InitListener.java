/*
 * A callback pair that tells the SDK user when the remote connection is made and when it is lost.
 */
package com.baidu.che.codriversdk;

/**
 * BOX与OEM建立连接的回调接口
 */
  public interface InitListener extends SdkSerializable{
    public void onConnectedToRemote();

    public void onDisconnected();
}
