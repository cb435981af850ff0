/*
 * Enumerates the two native ad kinds, banner and large.
 */
package ads2;

public enum NativeAdType {
    NATIVE_BANNER,
    NATIVE_LARGE
}
