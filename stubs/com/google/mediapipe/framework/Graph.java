// Stand-in for MediaPipe's Graph: no GPU graph runs. It keeps the value last added to each input
// stream, as the real graph copies a packet on adding it (the caller may release its own at once);
// the frame itself passes through unchanged.
package com.google.mediapipe.framework;

import java.util.HashMap;
import java.util.Map;

public class Graph {
    private final Map<String, Object> inputs = new HashMap<>();

    public synchronized void addPacketToInputStream(String streamName, Packet packet, long timestamp) {
        inputs.put(streamName, packet.getValue());
    }
}
