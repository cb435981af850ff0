/*
 * Binds the mn_ff_fragment_share_dialog layout: a ConstraintLayout root with fifteen required
 * children, made up of frames, images, texts, a card, a spacer and a RecyclerView. inflate creates
 * the tree without attaching it, attaches it when asked, and passes it to bind. bind resolves
 * every child by ID through a fixed nested chain. It either returns a fully populated binding or
 * throws, naming the first absent ID. Nothing here sets listeners, adapters or images, so callers
 * configure the views through the public fields after binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fatface.R;

public final class ShareDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class under bg_view passes the assignment in bind.
     */
    public final View bgView;

    public final LinearLayout btnLayout;

    /**
     * Both save and share are typed as FrameLayout, so a view of another class under btnSave or
     * btnShare throws ClassCastException in bind.
     */
    public final FrameLayout btnSave;

    public final FrameLayout btnShare;

    /**
     * The card holding ivImage is kept as its own field, separate from the image inside it.
     */
    public final CardView cvImageWrapper;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView ivClose;

    public final ImageView ivImage;

    public final LinearLayout ourAppsLayout;

    /**
     * Only the reference is captured here. No adapter or layout manager is attached, so the list
     * shows nothing until a caller sets them.
     */
    public final RecyclerView ourAppsRv;

    /**
     * A Space draws nothing; it is still required, and bind fails if sp_mid_image is absent.
     */
    public final Space spMidImage;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    /**
     * The constructor is private, so instances come only from bind, and every field is non-null
     * once a binding exists.
     */
    private ShareDialogBinding(ConstraintLayout rootView, View bgView,
            LinearLayout btnLayout, FrameLayout btnSave,
            FrameLayout btnShare, CardView cvImageWrapper,
            ImageView imageView2, ImageView imageView3,
            ImageView ivClose, ImageView ivImage,
            LinearLayout ourAppsLayout, RecyclerView ourAppsRv,
            Space spMidImage, TextView textView7, TextView textView8,
            TextView textView9) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.btnLayout = btnLayout;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.cvImageWrapper = cvImageWrapper;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.ourAppsLayout = ourAppsLayout;
        this.ourAppsRv = ourAppsRv;
        this.spMidImage = spMidImage;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params without adding the view. The addView
        // below attaches it only when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.mn_ff_fragment_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so the throw below can report whichever ID failed.
     * Because of the nesting, later views are never searched once an earlier one is missing.
     */
    public static ShareDialogBinding bind(View rootView) {
        int id;
            id = R.id.bg_view;
            // findChildViewById searches beneath rootView and not rootView itself, so none of
            // these IDs can match the root.
            View bgView = ViewBindings.findChildViewById(rootView, id);

            if(bgView != null) {
                    id = R.id.btn_layout;
                    LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);

                    if(btnLayout != null) {
                            id = R.id.btnSave;
                            FrameLayout btnSave = ViewBindings.findChildViewById(rootView, id);

                            if(btnSave != null) {
                                    id = R.id.btnShare;
                                    FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);

                                    if(btnShare != null) {
                                            id = R.id.cvImageWrapper;
                                            // A view of another class under cvImageWrapper fails
                                            // this typed assignment with ClassCastException, so it
                                            // never reaches the missing-view exception.
                                            CardView cvImageWrapper = ViewBindings.findChildViewById(rootView, id);

                                            if(cvImageWrapper != null) {
                                                    id = R.id.imageView2;
                                                    ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

                                                    if(imageView2 != null) {
                                                            id = R.id.imageView3;
                                                            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);

                                                            if(imageView3 != null) {
                                                                    // The order affects only error reporting. If
                                                                    // iv_close and textView9 are both absent, the
                                                                    // exception names iv_close.
                                                                    id = R.id.iv_close;
                                                                    ImageView ivClose = ViewBindings.findChildViewById(rootView, id);

                                                                    if(ivClose != null) {
                                                                            id = R.id.ivImage;
                                                                            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);

                                                                            if(ivImage != null) {
                                                                                    id = R.id.ourAppsLayout;
                                                                                    LinearLayout ourAppsLayout = ViewBindings.findChildViewById(rootView, id);

                                                                                    if(ourAppsLayout != null) {
                                                                                            id = R.id.ourAppsRv;
                                                                                            // The generic return type is inferred as
                                                                                            // RecyclerView from this declaration, so this is
                                                                                            // where a mismatched class would fail.
                                                                                            RecyclerView ourAppsRv = ViewBindings.findChildViewById(rootView, id);

                                                                                            if(ourAppsRv != null) {
                                                                                                    id = R.id.sp_mid_image;
                                                                                                    Space spMidImage = ViewBindings.findChildViewById(rootView, id);

                                                                                                    if(spMidImage != null) {
                                                                                                            id = R.id.textView7;
                                                                                                            TextView textView7 = ViewBindings.findChildViewById(rootView, id);

                                                                                                            if(textView7 != null) {
                                                                                                                    id = R.id.textView8;
                                                                                                                    TextView textView8 = ViewBindings.findChildViewById(rootView, id);

                                                                                                                    if(textView8 != null) {
                                                                                                                            id = R.id.textView9;
                                                                                                                            TextView textView9 = ViewBindings.findChildViewById(rootView, id);

                                                                                                                            if(textView9 != null) {
                                                                                                                                // Reached only when all fifteen lookups succeed. The
                                                                                                                                // cast of the root still requires a ConstraintLayout
                                                                                                                                // and throws ClassCastException otherwise.
                                                                                                                                return new ShareDialogBinding((ConstraintLayout) rootView, bgView, btnLayout, btnSave, btnShare, cvImageWrapper, imageView2, imageView3, ivClose, ivImage, ourAppsLayout, ourAppsRv, spMidImage, textView7, textView8, textView9);
                                                                                                                            }
                                                                                                                    }
                                                                                                            }
                                                                                                    }
                                                                                            }
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
            }

        // For example, if every view is present except textView8, id was last set to
        // R.id.textView8, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
