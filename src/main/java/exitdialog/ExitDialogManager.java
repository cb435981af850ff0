/*
 * Chooses between showing an exit bottom sheet and finishing the activity, with the nested
 * Launcher exposed as INSTANCE doing the work. init stores a fresh manager and registers
 * ExitDialogDefaults with RemoteConfigHelper, and show reads exit_dialog_enabled on every call
 * before either building the given fragment class by reflection or finishing the activity.
 */
package exitdialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.exit.ExitBottomSheetDialogFragment;

import ads2.RemoteConfigHelper;

/**
 * Launcher dialog exit, hidup/mati oleh `exit_dialog_enabled` (kalau `false`, langsung `finish()`).
 */
public final class ExitDialogManager {private ExitDialogManager() {}

    /**
     * Set by init through setInstance, so each init call replaces the previous manager.
     */
    private static ExitDialogManager instance;

    public static final ExitDialogManager.Launcher INSTANCE = new ExitDialogManager.Launcher(null);

    public ExitDialogManager(DefaultConstructorMarker $constructor_marker) {this();}

    public static final void setInstance(ExitDialogManager manager) {
        instance = manager;
    }

    public static final class Launcher {
        private Launcher() {
            super();
        }

        public final void init() {
            ExitDialogManager.setInstance(new ExitDialogManager(null));
            // Hands RemoteConfigHelper the one-entry map from ExitDialogDefaults, whose only
            // value, for exit_dialog_enabled, is true.
            RemoteConfigHelper.addOverrides(ExitDialogDefaults.INSTANCE.getDefaults());
        }

        /** Versi dengan nilai default: [ExitBottomSheetDialogFragment] dan mode terang `false`. */
        public static void showDefault(Launcher launcher, AppCompatActivity activity, Class dialogFragmentClass, boolean isLightMode, int mask, Object any) {launcher.show(activity, (mask & 2) != 0 ? ExitBottomSheetDialogFragment.class : dialogFragmentClass, (mask & 4) != 0 ? false : isLightMode);}

        /** Tampilkan dialog exit dari [dialogFragmentClass], atau tutup activity bila fitur dimatikan. */
        public final void show(AppCompatActivity activity, Class dialogFragmentClass, boolean isLightMode) {
            // The try also covers the null checks, so their exceptions leave through the same
            // rethrow as failures from reflection.
            try {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(dialogFragmentClass, "dialogFragmentClass");
                if (RemoteConfigHelper.getBoolean(activity, "exit_dialog_enabled")) {
                    // The class needs an accessible no-argument constructor and must extend
                    // BottomSheetDialogFragment; otherwise newInstance or the cast throws, and
                    // that exception reaches the caller unwrapped.
                    DialogFragment dialog = (BottomSheetDialogFragment) dialogFragmentClass.newInstance();
                    // Only ExitBottomSheetDialogFragment receives isLightMode, and for any other
                    // class the flag is ignored.
                    if (dialog instanceof ExitBottomSheetDialogFragment) {
                        ((ExitBottomSheetDialogFragment) dialog).setLightMode(isLightMode);
                    }

                    dialog.show(activity.getSupportFragmentManager(), "exit_bottom_sheet_dialog");
                } else {
                    activity.finish();
                }
            } catch (Throwable throwable) {
                // sneakyThrow never returns, so this throw only ends the method under Java's flow
                // rules.
                throw sneakyThrow(throwable);
            }
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {this();}

        public static void show(AppCompatActivity activity, Class dialogFragmentClass) {INSTANCE.show(activity, dialogFragmentClass, false);}

        // Melempar ulang exception dari newInstance() tanpa membungkusnya.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Because T is erased, this cast is unchecked, which lets checked exceptions pass out
            // of show without being declared.
            throw (T) thrown;
        }
    }
}
