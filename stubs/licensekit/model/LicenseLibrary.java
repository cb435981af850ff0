// Stand-in for the licence-list library ("licensekit"): one library and its licences. The
// 13-argument constructor is the Kotlin default-arguments form the app calls (mask and marker last).
package licensekit.model;

import java.util.List;
import java.util.Set;

public final class LicenseLibrary {
    private final String version;
    private final String name;
    private final String description;
    private final String website;
    private final List<?> developers;
    private final Set<LicenseInfo> licenses;

    /**
     * Every argument stays as passed, with mask unused, while Kotlin's form would take the default
     * wherever a mask bit is set.
     */
    public LicenseLibrary(String uniqueId, String version, String name, String description, String website,
            List<?> developers, Object organization, Object scm, Set<LicenseInfo> licenses, Set<?> funding,
            String tag, int mask, Object marker) {
        this.version = version;
        this.name = name;
        this.description = description;
        this.website = website;
        this.developers = developers;
        this.licenses = licenses;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getWebsite() {
        return website;
    }

    public List<?> getDevelopers() {
        return developers;
    }

    public Set<LicenseInfo> getLicenses() {
        return licenses;
    }
}
