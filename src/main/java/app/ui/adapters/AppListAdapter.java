/*
 * Shows a list of AppInfo entries as list rows, each with a label and an icon from resource ids,
 * and passes the tapped row's index to a callback. onCreateViewHolder inflates a row binding into
 * an AppViewHolder, and the typed onBindViewHolder fills it. The list is kept by reference, so row
 * count and contents reflect it at each call.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import apps.AppInfo;

import app.databinding2.AppListItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Each element must be an AppInfo; the cast in onBindViewHolder throws for anything else.
     */
    private List apps;
    private final Function1 listener;

    public AppListAdapter(List ourApps, Function1 listener) {
        Intrinsics.checkNotNullParameter(ourApps, "ourApps");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.apps = ourApps;
        this.listener = listener;
    }

    /**
     * Called from the row button's click lambda; only the index reaches the listener.
     */
    private static final void onAppClick(AppListAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.invoke(position);
    }

    /**
     * Resources are looked up through the row's Context, so getNameRes must name a string and
     * getIconRes a drawable. Rebinding replaces the click listener, so a recycled row reports its
     * current index, e.g. 5 after being bound at position 5.
     */
    public void onBindViewHolder(AppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int pos = position;
        AppInfo appInfo = (AppInfo) apps.get(pos);

        holder.getBinding().label.setText(holder.itemView.getContext().getString(appInfo.getNameRes()));
        holder.getBinding().icon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), appInfo.getIconRes()));

        holder.getBinding().button.setOnClickListener(view -> onAppClick(this, position, view));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated unattached; RecyclerView adds it to the parent when it is laid out.
        AppListItemBinding binding = AppListItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AppViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((AppViewHolder) viewHolder, position);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final AppListItemBinding binding;

        public AppViewHolder(AppListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        public final AppListItemBinding getBinding() {
            return binding;
        }
    }
}
