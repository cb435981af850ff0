// Stand-in for MediaPipe's FrameProcessor (renamed components.FrameProcessor): no GPU graph is
// loaded. For each frame it runs the frame listener, which adds its side packets to the graph
// stand-in; the frame itself passes through unchanged, and nothing is drawn on the output surface.
package components;

import android.content.Context;

import com.google.mediapipe.framework.Graph;
import com.google.mediapipe.framework.PacketCreator;

public class FrameProcessor {
    public interface OnFrameListener {
        void onFrame(long timeStamp);
    }

    /**
     * Where the processed frames are shown; nothing is drawn here, so the surface and its flip
     * are not kept.
     */
    public static class SurfaceOutput {
        public void setSurface(Object surface) {
        }

        public void setFlipped(boolean flipped) {
        }
    }

    private final Graph graph = new Graph();
    private final PacketCreator packetCreator = new PacketCreator(graph);
    private final SurfaceOutput videoOutput = new SurfaceOutput();
    private OnFrameListener onFrameListener;

    /**
     * All arguments go unused here, while MediaPipe's processor loads the named graph file and
     * binds its input and output streams.
     */
    public FrameProcessor(Context context, long parentNativeContext, String graphName, String inputStream, String outputStream) {
    }

    public Graph getGraph() {
        return graph;
    }

    public PacketCreator getPacketCreator() {
        return packetCreator;
    }

    public SurfaceOutput getVideoOutput() {
        return videoOutput;
    }

    public void setOnFrameListener(OnFrameListener listener) {
        this.onFrameListener = listener;
    }

    /** No graph runs here; closing stops frames reaching the listener. */
    public void close() {
        onFrameListener = null;
    }

    void onNewFrame(long timestamp) {
        if (onFrameListener != null) {
            onFrameListener.onFrame(timestamp);
        }
    }
}
