// Stand-in for the Tima MQTT push SDK's message, as it arrives in the SDK's broadcast.
package com.timanetworks.android.push.mqtt.sdk.core;

import java.io.Serializable;

public class MqttMessage implements Serializable {
    private final String topic;

    public MqttMessage(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }
}
