package com.baidu.che.codriversdk;

import java.io.Serializable;

/**
 * 该接口提供序列化，表示该Java后续数据需要序列化。
 */
public interface SdkSerializable extends Serializable {
}
