// Stand-in for the licence-list library ("licensekit", an AboutLibraries-like kit): the libraries
// and licences a licence dialog lists. Only the members the app calls.
package licensekit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import licensekit.model.LicenseInfo;
import licensekit.model.LicenseLibrary;

public final class LicenseConfig {
    private final List<LicenseLibrary> libraries;
    private final Set<LicenseInfo> licenses;

    /** The libraries given, and every licence they name. */
    public LicenseConfig(List<LicenseLibrary> libraries, Set<?> dependencies) {
        this.libraries = new ArrayList<>(libraries);
        this.licenses = new LinkedHashSet<>();
        for (LicenseLibrary library : this.libraries) {
            this.licenses.addAll(library.getLicenses());
        }
    }

    public List<LicenseLibrary> getLibraries() {
        return libraries;
    }

    public Collection<LicenseInfo> getLicenses() {
        return licenses;
    }

    /** This build bundles no licence data (see ConfigFactory): the builder's config is empty. */
    public static final class Builder {
        public LicenseConfig build() {
            return new LicenseConfig(new ArrayList<>(), new LinkedHashSet<>());
        }
    }
}
