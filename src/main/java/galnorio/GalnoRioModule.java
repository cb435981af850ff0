/*
 * Keeps one process-wide module that holds the interstitial and banner ad providers, and opens
 * GalnoRioActivity. Companion.configure builds the module and stores it in the static instance;
 * the constructor registers a new FcmMessageHandler with FcmRegistry. requireInstance then returns
 * the module, or throws IllegalStateException if configure has not run, while getInstance returns
 * null in that state.
 */
package galnorio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads2.BannerAdLoader;
import ads2.InterstitialProvider;

import org.greenrobot.fcmcommon.FcmRegistry;
import org.greenrobot.object_remover.ui.GalnoRioActivity;

public final class GalnoRioModule {
  /**
   * Null until configure or setInstance runs; each configure call replaces it.
   */
  private static GalnoRioModule instance = null;
  public static final Companion Companion = new Companion();
  /**
   * The same object as Companion, under a lower-case name.
   */
  public static final Companion companion = Companion;
  private final InterstitialProvider moduleInters;
  private final BannerAdLoader moduleNative;

  public static final GalnoRioModule getInstance() {
    return instance;
  }

  public static final void setInstance(GalnoRioModule instance) {
    GalnoRioModule.instance = instance;
  }

  public final InterstitialProvider getModuleInters() {
    return this.moduleInters;
  }

  public final BannerAdLoader getModuleNative() {
    return this.moduleNative;
  }

  private GalnoRioModule(InterstitialProvider moduleInters, BannerAdLoader moduleNative) {
    this.moduleInters = moduleInters;
    this.moduleNative = moduleNative;
    // Each configure call builds a new module here, so each call adds one more listener to
    // FcmRegistry.
    FcmRegistry.instance.addListener(new FcmMessageHandler());
  }

  /**
   * Configures the module and launches the object remover screen.
   * {@link #configure} must be called before {@link #requireInstance}.
   */
  public static final class Companion {
    private Companion() {
    }

    public void configure(InterstitialProvider moduleInters, BannerAdLoader moduleNative) {
      GalnoRioModule.setInstance(new GalnoRioModule(moduleInters, moduleNative));
    }

    public GalnoRioModule requireInstance() {
      GalnoRioModule instance = GalnoRioModule.getInstance();
      if (instance != null) return instance;
      else throw new IllegalStateException("GalnoRioModule is not configured");
    }

    /**
     * Starts the screen without the image extra.
     */
    public void launch(Context context) {
      context.startActivity(new Intent(context, GalnoRioActivity.class));
    }

    public void launchWithImage(Context context, Uri imageUri) {
      Intent intent = new Intent(context, GalnoRioActivity.class);
      // The key "extra_image_uri" must match the key GalnoRioActivity reads from its intent.
      intent.putExtra("extra_image_uri", imageUri);
      context.startActivity(intent);
    }
  }
}
