/*
 * Dialog for composing styled text: the user types into a preview EditText, picks one of eight
 * fixed colors and a font from the fonts asset folder, and toggles bold and italic. Done draws the
 * preview view into an ARGB_8888 bitmap, hands it to onBitmapReady and dismisses; Cancel dismisses
 * without delivering anything. The binding is set in onCreateView and read through getBinding, so
 * list setup and click handlers must run after it, as they do in onViewCreated.
 */
package org.greenrobot.background_remover.addtext;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.addtext.ColorAdapter;
import app.addtext.ColorModel;
import app.addtext.FontAdapter;

import app.databinding.TextEditorBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import res.ColorIds;
import res.FontIds;
import res.StyleIds;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

public final class TextEditorFragment extends DialogFragment {
    /**
     * Until setOnBitmapReady is called, the bitmap made by Done is dropped.
     */
    private Function1 onBitmapReady = (Function1)NoOpBitmapCallback.INSTANCE;
    /**
     * Set in onCreateView; getBinding throws while it is still null.
     */
    public TextEditorBinding binding;
    /**
     * Toggle state for the bold and italic buttons; both start false each time the fragment is
     * created.
     */
    private boolean isBold;
    private boolean isItalic;
    /**
     * Kept so ColorSelectCallback can refresh the list after a pick.
     */
    private ColorAdapter colorAdapter;

    private final void deliverBitmap(Bitmap bitmap) {
        this.onBitmapReady.invoke(bitmap);
    }

    private static final void onCancelClicked(TextEditorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static final void onDoneClicked(TextEditorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditText preview = fragment.getBinding().textPreview;
        Intrinsics.checkNotNullExpressionValue(preview, "textPreview");
        // drawToBitmap throws if the preview has not been laid out. The bitmap holds the text,
        // color, font and style as currently shown, and it is delivered before dismiss.
        fragment.deliverBitmap(ViewKt.drawToBitmap(preview, Bitmap.Config.ARGB_8888));
        fragment.dismiss();
    }

    private static final void onBoldClicked(TextEditorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Bold swaps between the medium and extrabold font resources rather than applying a style,
        // so it replaces any font picked from the list.
        if (fragment.isBold) {
            fragment.isBold = false;
            fragment.getBinding().textPreview.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), FontIds.mn_font_medium));
        } else {
            fragment.getBinding().textPreview.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), FontIds.mn_font_extrabold));
            fragment.isBold = true;
        }
    }

    private static final void onItalicClicked(TextEditorFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isItalic) {
            fragment.isItalic = false;
            // setTypeface with a null typeface starts from the default one, so toggling italic
            // either way drops a listed font or the bold font.
            fragment.getBinding().textPreview.setTypeface(null, Typeface.NORMAL);
        } else {
            fragment.getBinding().textPreview.setTypeface(null, Typeface.ITALIC);
            fragment.isItalic = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TextEditorBinding inflatedBinding = TextEditorBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.setBinding(inflatedBinding);
        return this.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(17170445);
        this.getBinding().textPreview.getBackground().clearColorFilter();
        // The lists are filled before the listeners are attached; both rely on the binding made in
        // onCreateView.
        this.setupColorList();
        this.setupFontList();
        this.getBinding().cancelTv.setOnClickListener((view1) -> onCancelClicked(this, view1));
        this.getBinding().doneIv.setOnClickListener((view1) -> onDoneClicked(this, view1));
        this.getBinding().boldTv.setOnClickListener((view1) -> onBoldClicked(this, view1));
        this.getBinding().italicTv.setOnClickListener((view1) -> onItalicClicked(this, view1));
    }

    private final void setupFontList() {
        try {
            FragmentActivity activity = this.getActivity();
            // When the fragment is detached, nothing is set up and the fonts list gets no adapter.
            if (activity != null) {
                Context context = this.getActivity();
                AssetManager assets;
                String[] fontFiles;
                List fontNames;
                // list returns bare file names, e.g. fonts/a.ttf appears as a.ttf, which
                // onFontSelected prefixes with fonts/ again.
                if (context != null && (assets = context.getAssets()) != null && (fontFiles = assets.list("fonts")) != null) {
                    Intrinsics.checkNotNull(fontFiles);
                    fontNames = ArraysKt.toList(fontFiles);
                } else {
                    fontNames = null;
                }

                // A null name list makes this throw, ending setup before any adapter is set.
                Intrinsics.checkNotNull(fontNames);
                final class FontCallback extends Lambda implements Function1 {
                    public final void onFontSelected(String font) {
                        Intrinsics.checkNotNullParameter(font, "font");
                        TextView preview = TextEditorFragment.this.getBinding().textPreview;
                        Context host = TextEditorFragment.this.getActivity();
                        AssetManager assetManager;
                        if (host != null) {
                            assetManager = host.getAssets();
                        } else {
                            assetManager = null;
                        }

                        // Builds the typeface from the picked file on each pick; the bold and
                        // italic flags keep their old values.
                        preview.setTypeface(Typeface.createFromAsset(assetManager, "fonts/" + font));
                    }

                    @Override
                    public Object invoke(Object p1) {
                        this.onFontSelected((String)p1);
                        return Unit.INSTANCE;
                    }

                    FontCallback() {
                        super(1);
                    }
                }

                FontCallback fontCallback = new FontCallback();
                FontAdapter fontAdapter = new FontAdapter(activity, fontNames, fontCallback);
                this.getBinding().fontsRecycler.setAdapter(fontAdapter);
            }
        } catch (Throwable thrown) {
            // Any failure, including the IOException from list, leaves onViewCreated unchanged and
            // uncaught.
            throw rethrow(thrown);
        }
    }

    private final void setupColorList() {
        // Eight entries, with only textColor1 marked selected at the start.
        List colors = kotlin.collections.CollectionsKt.listOf(new ColorModel[]{new ColorModel(ColorIds.textColor1, true), new ColorModel(ColorIds.textColor8, false), new ColorModel(ColorIds.textColor3, false), new ColorModel(ColorIds.textColor4, false), new ColorModel(ColorIds.textColor5, false), new ColorModel(ColorIds.textColor6, false), new ColorModel(ColorIds.textColor7, false), new ColorModel(ColorIds.textColor9, false)});
        // The callback gets the same list instance, so it can update the selected flags the
        // adapter displays.
        this.colorAdapter = new ColorAdapter(colors, (Function1)(new ColorSelectCallback(colors, this)));
        this.getBinding().textColorRecycler.setAdapter(this.colorAdapter);
    }

    public final TextEditorBinding getBinding() {
        TextEditorBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            // This call always throws, so the null return is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(TextEditorBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final ColorAdapter getColorAdapter() {
        return this.colorAdapter;
    }

    /**
     * Must be set before Done is pressed; the callback receives the rendered preview bitmap.
     */
    public final void setOnBitmapReady(Function1 onBitmapReady) {
        Intrinsics.checkNotNullParameter(onBitmapReady, "<set-?>");
        this.onBitmapReady = onBitmapReady;
    }

    @Override
    public int getTheme() {
        // DialogFragment applies this style when it builds the dialog.
        return StyleIds.DialogTheme;
    }

    // Rethrows checked exceptions, such as the IOException of AssetManager.list, unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so no ClassCastException occurs; callers write throw
        // rethrow(t) so the compiler sees that the method ends.
        throw (T) thrown;
    }
}
