/*
 * RecyclerView adapter for a list of AppInfo entries, each shown with its name string and icon
 * drawable looked up from resources. Rows are inflated through a view binding held by
 * AppViewHolder, and tapping a row calls the listener with that row's index.
 */
package ui.apps2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OurAppItemBinding;

import apps.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class OurAppsAdapter extends RecyclerView.Adapter {
    /**
     * Item source; getItemCount reads its size directly, and the field keeps the very list passed
     * in.
     */
    private List ourApps;
    private final Function1<? super Integer, Unit> listener;

    public OurAppsAdapter(List ourApps, Function1<? super Integer, Unit> listener) {
        super();
        this.ourApps = ourApps;
        this.listener = listener;
    }

    public void bindAppViewHolder(AppViewHolder holder, int position) {
        AppInfo app = (AppInfo) ourApps.get(position);
        holder.getBinding().appName.setText(holder.itemView.getContext().getString(app.getNameRes()));
        holder.getBinding().appIcon.setImageDrawable(
                ContextCompat.getDrawable(holder.itemView.getContext(), app.getIconRes()));
        // The index passed to the listener is the one captured when this row was bound.
        holder.getBinding().appContainer.setOnClickListener(view -> listener.invoke(position));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OurAppItemBinding binding =
                OurAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return ourApps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAppViewHolder((AppViewHolder) holder, position);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final OurAppItemBinding binding;

        public AppViewHolder(OurAppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final OurAppItemBinding getBinding() {
            return binding;
        }
    }
}
