/*
 * Typed lookup of config values by key, each with a fallback.
 */
package ads2;

public interface RemoteConfigSource {
    String getString(String key, String fallback);

    long getLong(String key, long fallback);

    boolean getBoolean(String key, boolean fallback);
}
