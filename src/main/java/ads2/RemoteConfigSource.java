package ads2;

/**
 * Typed config lookups by key, each taking a fallback value.
 */
public interface RemoteConfigSource {
    String getString2(String key, String fallback);

    long getLong2(String key, long fallback);

    boolean getBoolean2(String key, boolean fallback);
}
