// Stand-in for MediaPipe's Packet: a value with no native memory behind it.
package com.google.mediapipe.framework;

public class Packet {
    private Object value;

    Packet(Object value) {
        this.value = value;
    }

    Object getValue() {
        return value;
    }

    public void release() {
        value = null;
    }
}
