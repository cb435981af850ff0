/*
 * Lists app entries. Each row shows a name and an icon looked up from the resource IDs held in
 * AppInfo, plus an open button that reports the row index to a listener. The button's listener is
 * set during bindItem and captures the position passed in at bind time, so it is replaced each
 * time the holder is rebound.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import apps.AppInfo;

import app.ui.databinding.ItemOurAppBinding;

import java.util.List;

public final class OurAppsAdapter extends RecyclerView.Adapter {
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final ItemOurAppBinding binding;

        public AppViewHolder(ItemOurAppBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemOurAppBinding getBinding() {
            return this.binding;
        }
    }

    private List apps;
    private final Function1 listener;

    public OurAppsAdapter(List ourApps, Function1 listener) {
        super();
        Intrinsics.checkNotNullParameter(ourApps, "ourApps");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.apps = ourApps;
        this.listener = listener;
    }

    /**
     * The listener receives an index into apps rather than the AppInfo itself, so the caller has
     * to resolve the entry from its own list.
     */
    private static final void onAppClicked(OurAppsAdapter this$0, int $position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.invoke($position);
    }

    public void bindItem(AppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppInfo app = (AppInfo) this.apps.get(position);
        // getNameRes and getIconRes supply resource IDs, which are resolved against the item
        // view's context each time the row is bound.
        holder.getBinding().tvName.setText((CharSequence)holder.itemView.getContext().getString(app.getNameRes()));
        holder.getBinding().ivIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), app.getIconRes()));
        // A new lambda replaces the previous listener on every bind, so a recycled holder reports
        // the position it was last bound to.
        holder.getBinding().btnOpen.setOnClickListener((View v) -> OurAppsAdapter.onAppClicked(this, position, v));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemOurAppBinding binding = ItemOurAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AppViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem(((AppViewHolder)holder), position);
    }
}
