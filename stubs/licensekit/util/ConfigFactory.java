// Stand-in for the licence-list library ("licensekit"): reads the libraries bundled with the app.
// This build bundles no generated licence data, so the builder gets no libraries from here.
package licensekit.util;

import android.content.Context;

import licensekit.LicenseConfig;

public final class ConfigFactory {
    private ConfigFactory() {
    }

    public static LicenseConfig.Builder create(LicenseConfig.Builder builder, Context context) {
        return builder;
    }
}
