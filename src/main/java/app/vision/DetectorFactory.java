package app.vision;

import detector.DetectorClient;

import options.DetectorOptions;

public abstract class DetectorFactory {

    /**
     * The returned detector is Closeable, so whoever holds it must close it or bind it to a
     * lifecycle.
     */
    public static FrameDetector create(DetectorOptions options) {

        return DetectorClient.newDetector(options);
    }

}
