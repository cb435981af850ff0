// Stand-in for the licence-list library ("licensekit"): one licence (name, link, id). The 8-argument
// constructor is the Kotlin default-arguments form the app calls (mask and marker last).
package licensekit.model;

public final class LicenseInfo {
    private final String name;
    private final String url;
    private final String year;
    private final String spdxId;
    private final String licenseContent;
    private final String id;

    public LicenseInfo(String name, String url, String year, String spdxId, String licenseContent, String id) {
        this.name = name;
        this.url = url;
        this.year = year;
        this.spdxId = spdxId;
        this.licenseContent = licenseContent;
        this.id = id;
    }

    /**
     * Arguments stay as passed; Kotlin's form takes defaults where mask bits are set.
     */
    public LicenseInfo(String name, String url, String year, String spdxId, String licenseContent, String id, int mask, Object marker) {
        this(name, url, year, spdxId, licenseContent, id);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
