/*
 * Builds and shows a full-screen license dialog. showLicenses loads the generated license
 * configuration for the context and looks up the "ofl" and "Apache-2.0" license entries in it by
 * id. When either is absent, it builds a hard-coded entry in its place. It then appends two
 * generic library records carrying those licenses after the configured libraries and wraps the
 * combined list in a new configuration with no dependencies. That configuration goes to the dialog
 * builder with version, description, website and author display enabled.
 */
package app.licenses;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ads2.StringRes;

import licensekit.LicenseConfig;
import licensekit.LicenseDialogBuilder;
import licensekit.model.LicenseInfo;
import licensekit.model.LicenseLibrary;
import licensekit.util.ConfigFactory;

public final class LicenseHelper {

    /**
     * Single shared instance; the class holds no state, so the private constructor only stops
     * further instances.
     */
    public static final LicenseHelper INSTANCE = new LicenseHelper();

    private LicenseHelper() {
    }

    public final void showLicenses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Filled at the end in a fixed order: the configured libraries first, then the OFL record,
        // then the Apache record.
        List libraries = new ArrayList();
        Set dependencies = SetsKt.emptySet();
        LicenseConfig baseConfig = ConfigFactory.create(new LicenseConfig.Builder(), context).build();
        Iterator iterator = baseConfig.getLicenses().iterator();
        LicenseInfo oflLicense = null;
        // Linear search for the first license whose id equals "ofl"; when the list is exhausted
        // the loop leaves oflLicense null, which triggers the fallback below.
        while (true) {
            if (!iterator.hasNext()) {
                oflLicense = null;
                break;
            }
            LicenseInfo info = (LicenseInfo) iterator.next();
            if (Intrinsics.areEqual(info.getId(), "ofl")) {
                oflLicense = info;
                break;
            }
        }

        // Fall back to a built-in license entry when the bundled data lacks it
        if (oflLicense == null) {
            oflLicense = new LicenseInfo("SIL Open Font License 1.1", "https://opensource.org/licenses/OFL-1.1", null, null, null, "ofl", 28, null);
        }

        // Same search as above, this time for the id "Apache-2.0".
        Iterator iterator2 = baseConfig.getLicenses().iterator();
        LicenseInfo apacheLicense = null;
        while (true) {
            if (!iterator2.hasNext()) {
                apacheLicense = null;
                break;
            }
            LicenseInfo info = (LicenseInfo) iterator2.next();
            if (Intrinsics.areEqual(info.getId(), "Apache-2.0")) {
                apacheLicense = info;
                break;
            }
        }

        // Reached when no configured license has the id "Apache-2.0"; the entry built here carries
        // the id "apache".
        if (apacheLicense == null) {
            apacheLicense = new LicenseInfo("Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0", null, null, null, "apache", 28, null);
        }

        LicenseLibrary fontLibrary = new LicenseLibrary(
                "generic_ofl_font",
                "1.0.0",
                "Font Licenses OFL",
                "This is a generic font licensed under the SIL Open Font License (OFL).",
                null,
                CollectionsKt.emptyList(),
                null,
                null,
                SetsKt.setOf(oflLicense),
                SetsKt.emptySet(),
                null,
                1024,
                null
        );

        LicenseLibrary apacheLibraryO = new LicenseLibrary(
                "generic_apache_license",
                "1.0.0",
                "Font Licenses Apache 2.0",
                "This is a generic library licensed under the Apache License 2.0.",
                null,
                CollectionsKt.emptyList(),
                null,
                null,
                SetsKt.setOf(apacheLicense),
                SetsKt.emptySet(),
                null,
                1024,
                null
        );

        libraries.addAll(baseConfig.getLibraries());
        libraries.add(fontLibrary);
        libraries.add(apacheLibraryO);

        // A fresh configuration rather than baseConfig, so the two added records are included; its
        // dependency set is the empty set created above.
        LicenseConfig config = new LicenseConfig(libraries, dependencies);

        LicenseDialogBuilder builder = new LicenseDialogBuilder()
                .setConfig(config)
                .setShowVersion(true)
                .setShowDescription(true)
                .setShowWebsite(true)
                .setShowAuthor(true)
                .setFullScreen(true);
        // The title comes from a string resource, so it follows the context's resource
        // configuration, such as its locale.
        String title = context.getString(StringRes.mn_license_label);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        builder.setTitle(title)
                .show(context);
    }
}
