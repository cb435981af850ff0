// Stand-in for MediaPipe's PacketCreator: makes plain Java packets for the graph stand-in.
package com.google.mediapipe.framework;

public class PacketCreator {
    protected final Graph graph;

    public PacketCreator(Graph graph) {
        this.graph = graph;
    }

    public Packet createInt32(int value) {
        return new Packet(value);
    }
}
