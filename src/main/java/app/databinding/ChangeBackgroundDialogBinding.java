/*
 * Gives typed access to the views of the change-background dialog layout, among them a sticker
 * view, a background recycler, and the background and result image views. bind checks each
 * required child in a fixed order and builds the binding only when every one is found. inflate
 * creates the view tree and hands it to bind, and getRoot returns the ConstraintLayout everything
 * sits in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.greenrobot.background_remover.sticker.StickerView;

import res.LayoutIds;
import res.ViewIds;

public final class ChangeBackgroundDialogBinding implements ViewBinding {
    public final ImageView backgroundIv;
    public final LinearLayout backgroundListLayout;
    public final RecyclerView backgroundRecycler;
    public final MaterialCardView cardWrapper;
    public final View checkersView;
    public final ImageView closeIv;
    public final Guideline guideline;
    public final ImageView resultIv;
    public final TextView applyTv;
    private final ConstraintLayout rootView;
    public final StickerView stickerView;

    /**
     * Parameter order differs from the field declarations: root, checkers view, card, guideline,
     * close, background and result images, list wrapper, recycler, sticker view, apply label; bind
     * passes them in exactly this order.
     */
    private ChangeBackgroundDialogBinding(ConstraintLayout constraintLayout, View view, MaterialCardView materialCardView, Guideline guideline, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, RecyclerView recyclerView, StickerView stickerView, TextView textView) {
        this.rootView = constraintLayout;
        this.checkersView = view;
        this.cardWrapper = materialCardView;
        this.guideline = guideline;
        this.closeIv = imageView;
        this.backgroundIv = imageView2;
        this.resultIv = imageView3;
        this.backgroundListLayout = linearLayout;
        this.backgroundRecycler = recyclerView;
        this.stickerView = stickerView;
        this.applyTv = textView;
    }

    /**
     * Each lookup searches the children of view, not view itself, and a lookup runs only if every
     * earlier one succeeded, so the views are found in the same order every call.
     */
    public static ChangeBackgroundDialogBinding bind(View view) {
        // id is reassigned before each lookup, so when the chain stops it still holds the ID that
        // was not found; for example, with the checkers view and card present but the guideline
        // absent, id is guidelineHorizontal60 at the throw.
        int id = ViewIds.checkersView;
        View checkers = ViewBindings.findChildViewById(view, id);
        if (checkers != null) {
            id = ViewIds.cvNonModelWrapper;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (materialCardView != null) {
                id = ViewIds.guidelineHorizontal60;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = ViewIds.ivCloseDialog;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = ViewIds.ivImageBackground;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = ViewIds.ivImageResult;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView3 != null) {
                                id = ViewIds.llBackgroundListWrapper;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = ViewIds.rvBackgroundList;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = ViewIds.stickerView;
                                        StickerView stickerView = (StickerView) ViewBindings.findChildViewById(view, id);
                                        if (stickerView != null) {
                                            id = ViewIds.tvResultApply;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all ten children are found, so a root of another
                                                // type fails here with a ClassCastException.
                                                return new ChangeBackgroundDialogBinding((ConstraintLayout) view, checkers, materialCardView, guideline, imageView, imageView2, imageView3, linearLayout, recyclerView, stickerView, textView);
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
        // Reached from whichever null check fails first; the message names only that first missing
        // view, even if later ones are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since addView is called on it;
     * otherwise it only supplies layout parameters during inflation.
     */
    public static ChangeBackgroundDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.mn_br_fragment_change_background_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
