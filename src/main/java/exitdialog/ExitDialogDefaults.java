/*
 * Holds the fallback remote-config values for the exit dialog: a single read-only map, built once
 * at class load, that sets exit_dialog_enabled to true and is registered by Launcher.init.
 */
package exitdialog;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Daftar default [RemoteConfigHelper] untuk fitur exit dialog.
 */
public final class ExitDialogDefaults {
    private ExitDialogDefaults() {}

    private static final Map<String, Object> defaults;

    public static final ExitDialogDefaults INSTANCE = new ExitDialogDefaults();

    public final Map<String, Object> getDefaults() {
        return defaults;
    }

    static {
        defaults = MapsKt.mapOf(TuplesKt.to("exit_dialog_enabled", Boolean.TRUE));
    }
}
