/*
 * Shows a dialog where the user styles a text preview and, on Done, receives it as a bitmap
 * through the callback given to setBitmapCallback. onCreateView inflates the binding and
 * onDestroyView drops it, so every requireBinding call must fall between them. onViewCreated fills
 * the color and font lists, wires the controls and marks the editor open in the activity-scoped
 * BackgroundViewModel. Bold, italic and the two list toggles keep their state in boolean fields
 * and restyle the preview directly. Cancel, Done and a dialog cancel each set the editor closed
 * again.
 */
package org.greenrobot.background_remover.addtext;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.addtext.ColorModel;
import app.addtext.FontAdapter;
import app.addtext.SquareColorAdapter;

import databinding.TextEditorBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import res.ColorIds;
import res.DrawableIds;
import res.FontIds;
import res.StyleIds;

import unnamed.BackgroundViewModel;

import ui.ClickBinder;

import java.io.IOException;
import java.util.List;

public final class TextEditorFragmentPurple extends DialogFragment {
   /**
    * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
    * window, so a listener that runs after the view is gone would fail.
    */
   private TextEditorBinding binding;
   /**
    * Resolved on the first getViewModel call from the activity's store, default extras and default
    * factory. The null producer forces the extras fallback. The resulting BackgroundViewModel is
    * therefore the instance the activity and its other fragments see.
    */
   private final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(BackgroundViewModel.class), (Function0)(new ActivityViewModelStoreProvider((Fragment)this)), (Function0)(new CreationExtrasProvider((Function0)null, (Fragment)this)), (Function0)(new ViewModelFactoryProvider((Fragment)this)));
   /**
    * Replaced through setBitmapCallback; until then, Done hands its bitmap to
    * NoOpBitmapCallback.INSTANCE.
    */
   private Function1 bitmapCallback = NoOpBitmapCallback.INSTANCE;
   /**
    * Set in setupColorPalette and read by ColorSelectCallbackPurple through getColorAdapter.
    */
   private SquareColorAdapter colorAdapter;
   /**
    * These four fields hold the current preview style and list visibility. Each starts false and
    * is flipped by its own click handler, which also restyles the matching label.
    */
   private boolean italicEnabled;
   private boolean boldEnabled;
   private boolean colorPaletteVisible;
   private boolean fontFamilyVisible;

   @Override
   public int getTheme() {
      // DialogFragment uses this style when it builds the dialog window.
      return StyleIds.DialogTheme;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getArguments();
   }
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment manager adds the returned root to container
      // itself.
      this.binding = TextEditorBinding.inflate(inflater, container, false);
      ConstraintLayout root = this.requireBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return (View)root;
   }
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = (TextEditorBinding)null;
   }
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Makes the root background transparent and strips any color filter from the preview's
      // background drawable, which keeps the drawable itself.
      view.setBackgroundResource(android.R.color.transparent);
      this.requireBinding().textPreview.getBackground().clearColorFilter();
      // Both lists are filled only here, after inflation, because their setup writes adapters into
      // the binding.
      this.setupColorPalette();
      this.setupFontList();
      this.requireBinding().btnCancel.setOnClickListener((view1) -> {
         onCancelClick(TextEditorFragmentPurple.this, view1);
      });
      this.requireBinding().btnDone.setOnClickListener((view1) -> {
         onDoneClick(TextEditorFragmentPurple.this, view1);
      });
      this.requireBinding().llBoldWrapper.setOnClickListener((view1) -> {
         onBoldClick(TextEditorFragmentPurple.this, view1);
      });
      this.requireBinding().llItalicWrapper.setOnClickListener((view1) -> {
         onItalicClick(TextEditorFragmentPurple.this, view1);
      });
      LinearLayout paletteWrapper = this.requireBinding().llColorPaletteWrapper;
      Intrinsics.checkNotNullExpressionValue(paletteWrapper, "llColorPaletteWrapper");
      // Opening the palette always hides the font list, so the two lists never show together. The
      // label turns purple while the palette is open.
      ClickBinder.bind((View)paletteWrapper, ((Function1)(new Function1() {
         public final void invoke(View clicked) {
            if (TextEditorFragmentPurple.this.colorPaletteVisible) {
               TextEditorFragmentPurple.this.colorPaletteVisible = false;
               TextEditorFragmentPurple.this.requireBinding().rvColors.setVisibility(View.GONE);
               TextEditorFragmentPurple.this.requireBinding().rvFonts.setVisibility(View.GONE);
               TextEditorFragmentPurple.this.requireBinding().tvColorPalette.setTextColor(ResourcesCompat.getColor(TextEditorFragmentPurple.this.getResources(), ColorIds.mn_br_txt_light, null));
            } else {
               TextEditorFragmentPurple.this.colorPaletteVisible = true;
               TextEditorFragmentPurple.this.requireBinding().rvColors.setVisibility(View.VISIBLE);
               TextEditorFragmentPurple.this.requireBinding().rvFonts.setVisibility(View.GONE);
               TextEditorFragmentPurple.this.requireBinding().tvColorPalette.setTextColor(ResourcesCompat.getColor(TextEditorFragmentPurple.this.getResources(), ColorIds.mn_br_common_purple, null));
            }
         }
         @Override
         public Unit invoke(Object object) {
            invoke((View) object);
            return Unit.INSTANCE;
         }

      }))::invoke);
      // Mirrors the palette toggle: opening the font list hides the colors and turns the family
      // label purple, and closing it hides both lists.
      LinearLayout familyWrapper = this.requireBinding().llTextFamilyWrapper;
      Intrinsics.checkNotNullExpressionValue(familyWrapper, "llTextFamilyWrapper");
      ClickBinder.bind((View)familyWrapper, ((Function1)(new Function1() {
         public final void invoke(View clicked) {
            if (TextEditorFragmentPurple.this.fontFamilyVisible) {
               TextEditorFragmentPurple.this.fontFamilyVisible = false;
               TextEditorFragmentPurple.this.requireBinding().rvFonts.setVisibility(View.GONE);
               TextEditorFragmentPurple.this.requireBinding().rvColors.setVisibility(View.GONE);
               TextEditorFragmentPurple.this.requireBinding().tvTextFamily.setTextColor(ResourcesCompat.getColor(TextEditorFragmentPurple.this.getResources(), ColorIds.mn_br_txt_light, null));
            } else {
               TextEditorFragmentPurple.this.fontFamilyVisible = true;
               TextEditorFragmentPurple.this.requireBinding().rvFonts.setVisibility(View.VISIBLE);
               TextEditorFragmentPurple.this.requireBinding().rvColors.setVisibility(View.GONE);
               TextEditorFragmentPurple.this.requireBinding().tvTextFamily.setTextColor(ResourcesCompat.getColor(TextEditorFragmentPurple.this.getResources(), ColorIds.mn_br_common_purple, null));
            }
         }
         @Override
         public Unit invoke(Object object) {
            this.invoke((View) object);
            return Unit.INSTANCE;
         }
         }))::invoke);
      // This marks the editor as open. Cancel, Done and a dialog cancel set the flag back to closed.
      this.getViewModel().setTextEditorClosed(false);
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      // Runs when the dialog is cancelled, such as by back press or an outside touch, but not when
      // dismiss() is called, which is why Cancel and Done set the closed flag themselves.
      this.getViewModel().setTextEditorClosed(true);
   }


   /**
    * Lists the file names in the assets folder fonts and shows them in rvFonts. Tapping a name
    * loads it as a Typeface and applies it to both the preview and the family label, so the label
    * shows the chosen face.
    */
   private final void setupFontList() {
      try {
         FragmentActivity activity = this.getActivity();
         // When the fragment is not attached to an activity, the list is left without an adapter.
         if (activity != null) {
            FragmentActivity assetSource = this.getActivity();
            AssetManager assets;
            String[] fontFiles;
            List fontList;
            if (assetSource != null && (assets = assetSource.getAssets()) != null && (fontFiles = assets.list("fonts")) != null) {
               Intrinsics.checkNotNull(fontFiles);
               fontList = kotlin.collections.ArraysKt.toList(fontFiles);
            } else {
               fontList = null;
            }
            // Throws if the asset manager could not be obtained or list returned null, rather than
            // showing an empty list; an empty folder gives an empty list and passes.
            Intrinsics.checkNotNull(fontList);


            Function1 onFontClick = (Function1)(new Function1() {
               public final void invoke(String it) {
                  Intrinsics.checkNotNullParameter(it, "font");
                  FragmentActivity fontActivity = TextEditorFragmentPurple.this.getActivity();
                  // Names from the list are relative to fonts, so a file named a.ttf loads from
                  // fonts/a.ttf.
                  Typeface customFont = Typeface.createFromAsset((AssetManager)(fontActivity != null ? fontActivity.getAssets() : null), "fonts/".concat(it));
                  // This replaces the preview typeface wholesale; a later bold or italic click
                  // sets one of the two bundled fonts again and drops this family.
                  TextEditorFragmentPurple.this.requireBinding().textPreview.setTypeface(customFont);
                  TextEditorFragmentPurple.this.requireBinding().tvTextFamily.setTypeface(customFont);
               }
               @Override
               public Unit invoke(Object object) {
                  this.invoke((String) object);
                  return Unit.INSTANCE;
               }
            });
            FontAdapter adapter = new FontAdapter(activity, fontList, onFontClick);
            this.requireBinding().rvFonts.setAdapter(adapter);
         }
      } catch (IOException e) {
         // sneakyThrow throws the IOException itself; its return type only lets this line be
         // written as a throw.
         throw sneakyThrow(e);
      }
   }

   /**
    * Eight colors, with the first preselected. ColorSelectCallbackPurple moves the selection mark
    * when another color is picked.
    */
   private final void setupColorPalette() {
      ColorModel[] colorArray = new ColorModel[8];
      colorArray[0] = new ColorModel(ColorIds.textColor1, true);
      colorArray[1] = new ColorModel(ColorIds.textColor8, false);
      colorArray[2] = new ColorModel(ColorIds.textColor3, false);
      colorArray[3] = new ColorModel(ColorIds.textColor4, false);
      colorArray[4] = new ColorModel(ColorIds.textColor5, false);
      colorArray[5] = new ColorModel(ColorIds.textColor6, false);
      colorArray[6] = new ColorModel(ColorIds.textColor7, false);
      colorArray[7] = new ColorModel(ColorIds.textColor9, false);
      List colors = kotlin.collections.CollectionsKt.listOf(colorArray);
      // The same list goes to the adapter and to ColorSelectCallbackPurple, which also receives
      // this fragment so it can reach the adapter and the binding.
      this.colorAdapter = new SquareColorAdapter(colors, (Function1)(new ColorSelectCallbackPurple(colors, this)));
      this.requireBinding().rvColors.setAdapter(this.colorAdapter);
   }

   /**
    * Supply [callback] with the final bitmap when editing has been confirmed.
    */
   public final void setBitmapCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "<set-?>");
      // Only the value held when Done is tapped is used, so setting it after the dialog is shown
      // still takes effect.
      this.bitmapCallback = callback;
   }

   private final BackgroundViewModel getViewModel() {
      // The first call creates or fetches the model, which needs the fragment attached to its
      // activity.
      return (BackgroundViewModel)this.viewModelLazy.getValue();
   }

   private final TextEditorBinding requireBinding() {
      TextEditorBinding current = this.binding;
      // Throws NullPointerException when called before onCreateView or after onDestroyView.
      Intrinsics.checkNotNull(current);
      return current;
   }

   private final void notifyBitmapReady(Bitmap bitmap) {
      this.bitmapCallback.invoke(bitmap);
   }

   private static final void onCancelClick(TextEditorFragmentPurple fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Closes without producing a bitmap; the callback is not called.
      fragment.getViewModel().setTextEditorClosed(true);
      fragment.dismiss();
   }

   private static final void onDoneClick(TextEditorFragmentPurple fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      EditText textPreview = fragment.requireBinding().textPreview;
      Intrinsics.checkNotNullExpressionValue(textPreview, "textPreview");
      // Renders the EditText as it is currently laid out, background included, into a new
      // ARGB_8888 bitmap; drawToBitmap throws if the view has not been laid out.
      Bitmap finalBitmap = ViewKt.drawToBitmap((View)textPreview, Bitmap.Config.ARGB_8888);
      // The callback runs before the closed flag is set and the dialog is dismissed, so it still
      // sees the editor as open.
      fragment.notifyBitmapReady(finalBitmap);
      fragment.getViewModel().setTextEditorClosed(true);
      fragment.dismiss();
   }

   private static final void onBoldClick(TextEditorFragmentPurple fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Keeps the italic state when the font is swapped. Style 0 is Typeface.NORMAL and 2 is
      // Typeface.ITALIC, so with italic on and bold off, a click loads the extra-bold font with
      // style 2.
      byte italicStyle;
      if (!(fragment.italicEnabled)) {
         italicStyle = 0;
      } else {
         italicStyle = 2;
      }

      int style = italicStyle;
      if (fragment.boldEnabled) {
         fragment.boldEnabled = false;
         // Turning bold off goes back to the medium font and resets the label and icon to their
         // unselected look.
         fragment.requireBinding().textPreview.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), FontIds.mn_font_medium), style);
         fragment.requireBinding().tvBold.setTextColor(ResourcesCompat.getColor(fragment.getResources(), ColorIds.mn_br_txt_light, null));
         fragment.requireBinding().ivBold.setImageResource(DrawableIds.mn_br_button_style_bold);
      } else {
         fragment.requireBinding().textPreview.setTypeface(ResourcesCompat.getFont(fragment.requireContext(), FontIds.mn_font_extrabold), style);
         fragment.boldEnabled = true;
         fragment.requireBinding().tvBold.setTextColor(ResourcesCompat.getColor(fragment.getResources(), ColorIds.mn_br_common_purple, null));
         fragment.requireBinding().ivBold.setImageResource(DrawableIds.mn_br_button_style_bold_selected);
      }
   }

   private static final void onItalicClick(TextEditorFragmentPurple fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Typeface font;
      // Bold comes from the font file rather than a style flag, so the font follows boldEnabled
      // and only the style toggles between NORMAL and ITALIC.
      if (fragment.boldEnabled) {
         font = ResourcesCompat.getFont(fragment.requireContext(), FontIds.mn_font_extrabold);
      } else {
         font = ResourcesCompat.getFont(fragment.requireContext(), FontIds.mn_font_medium);
      }

      if (fragment.italicEnabled) {
         fragment.italicEnabled = false;
         // With bold on, turning italic off gives extra-bold at NORMAL, and the label and icon
         // return to their unselected look.
         fragment.requireBinding().textPreview.setTypeface(font, Typeface.NORMAL);
         fragment.requireBinding().tvItalic.setTextColor(ResourcesCompat.getColor(fragment.getResources(), ColorIds.mn_br_txt_light, null));
         fragment.requireBinding().ivItalic.setImageResource(DrawableIds.mn_br_button_italic_text);
      } else {
         fragment.requireBinding().textPreview.setTypeface(font, Typeface.ITALIC);
         fragment.italicEnabled = true;
         fragment.requireBinding().tvItalic.setTextColor(ResourcesCompat.getColor(fragment.getResources(), ColorIds.mn_br_common_purple, null));
         fragment.requireBinding().ivItalic.setImageResource(DrawableIds.mn_br_button_italic_text_selected);
      }
   }

   /**
    * These accessors serve ColorSelectCallbackPurple. The adapter is null until
    * setupColorPalette has run, and getBinding throws when no view exists.
    */
   public static final SquareColorAdapter getColorAdapter(TextEditorFragmentPurple fragment) {
      return fragment.colorAdapter;
   }

   public static final TextEditorBinding getBinding(TextEditorFragmentPurple fragment) {
      return fragment.requireBinding();
   }

   // Rethrows a checked exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
