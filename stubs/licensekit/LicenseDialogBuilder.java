// Stand-in for the licence-list library ("licensekit"): a dialog listing each library (name, and as
// asked its version, author, description, website) with its licences.
package licensekit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import licensekit.model.LicenseInfo;
import licensekit.model.LicenseLibrary;

public final class LicenseDialogBuilder {
    private LicenseConfig config;
    private boolean showVersion;
    private boolean showDescription;
    private boolean showWebsite;
    private boolean showAuthor;
    private boolean fullScreen;
    private String title;

    public LicenseDialogBuilder setConfig(LicenseConfig config) {
        this.config = config;
        return this;
    }

    public LicenseDialogBuilder setShowVersion(boolean show) {
        this.showVersion = show;
        return this;
    }

    public LicenseDialogBuilder setShowDescription(boolean show) {
        this.showDescription = show;
        return this;
    }

    public LicenseDialogBuilder setShowWebsite(boolean show) {
        this.showWebsite = show;
        return this;
    }

    public LicenseDialogBuilder setShowAuthor(boolean show) {
        this.showAuthor = show;
        return this;
    }

    public LicenseDialogBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public LicenseDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public Dialog show(Context context) {
        StringBuilder text = new StringBuilder();
        for (LicenseLibrary library : config.getLibraries()) {
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(library.getName());
            if (showVersion && library.getVersion() != null) {
                text.append(' ').append(library.getVersion());
            }
            if (showAuthor && library.getDevelopers() != null && !library.getDevelopers().isEmpty()) {
                text.append('\n').append(TextUtils.join(", ", library.getDevelopers()));
            }
            if (showDescription && library.getDescription() != null) {
                text.append('\n').append(library.getDescription());
            }
            if (showWebsite && library.getWebsite() != null) {
                text.append('\n').append(library.getWebsite());
            }
            List<String> names = new ArrayList<>();
            for (LicenseInfo license : library.getLicenses()) {
                names.add(license.getUrl() != null ? license.getName() + " (" + license.getUrl() + ")" : license.getName());
            }
            if (!names.isEmpty()) {
                text.append('\n').append(TextUtils.join("\n", names));
            }
        }
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView body = new TextView(context);
        body.setPadding(padding, padding, padding, padding);
        body.setText(text);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(body);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        if (fullScreen && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }
}
