/*
 * Binds the result screen layout: inflateAttached() inflates it and bind() resolves five views
 * below a LinearLayoutCompat root, among them the result image, the save and share texts, and a
 * list with its container. An absent view stops binding with a NullPointerException naming that
 * id, so a returned binding has every field set. The only inflating entry point takes a parent and
 * an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.ViewIds;

public final class BeFragmentResultBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayout ourAppsLayout;

    public final RecyclerView ourAppsRecycler;

    public final ImageView resultImage;

    public final TextView saveText;

    public final TextView shareText;

    private BeFragmentResultBinding(LinearLayoutCompat rootView, LinearLayout ourAppsLayout, RecyclerView ourAppsRecycler, ImageView resultImage, TextView saveText, TextView shareText) {
        this.rootView = rootView;
        this.ourAppsLayout = ourAppsLayout;
        this.ourAppsRecycler = ourAppsRecycler;
        this.resultImage = resultImage;
        this.saveText = saveText;
        this.shareText = shareText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static BeFragmentResultBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag is applied by addView after inflating unattached, so passing true with a
        // null parent fails at addView.
        View root = inflater.inflate(LayoutIds.be_fragment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeFragmentResultBinding bind(View rootView) {
        int id;
        // id is written before each lookup; breaking out of this block carries the last id tried
        // to the error path below.
        missingId:
        {
            id = ViewIds.ourAppsLayout;
            LinearLayout ourAppsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ourAppsLayout == null) {
                break missingId;
            }

            id = ViewIds.ourAppsRv;
            RecyclerView ourAppsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (ourAppsRecycler == null) {
                break missingId;
            }

            id = ViewIds.resultIV;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }

            // saveTV is the same id name ActivityBodyEditorBinding looks up; each binding searches
            // only the tree it is given, so the two do not clash.
            id = ViewIds.saveTV;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = ViewIds.shareTV;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            // Root cast to LinearLayoutCompat; a layout with another root type throws
            // ClassCastException here.
            return new BeFragmentResultBinding((LinearLayoutCompat) rootView, ourAppsLayout, ourAppsRecycler, resultImage, saveText, shareText);
        }
        // Converts the id that was not found into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
