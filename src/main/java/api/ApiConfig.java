/*
 * Supplies one HTTP header name and value, each decoded by StringDecoder from a fixed numeric key
 * every time its getter is called.
 */
package api;

import strings.StringDecoder;

/** Nama dan nilai header untuk klien [BackgroundsApiService]. */
public final class ApiConfig {
    private ApiConfig() {}

    public static final ApiConfig INSTANCE = new ApiConfig();

    public final String headerName() {
        return StringDecoder.decode(-2602048520L);
    }

    public final String headerValue() {
        return StringDecoder.decode(-45551721480L);
    }
}
