/*
 * Shows a list of AppInfo entries in a RecyclerView, each row with a name from a string resource
 * and an icon from a drawable resource, and reports taps by passing the row position to the
 * supplied callback. onCreateViewHolder inflates a row binding and wraps it in AppViewHolder;
 * onBindViewHolder casts the holder back to that type and hands it to bindItem, which reads the
 * list entry at that position.
 */
package app.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import databinding.AppItemBinding;

import kotlin.jvm.functions.Function1;

import apps.AppInfo;

import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list reference, and each element is cast to AppInfo when
     * its row is bound.
     */
    private List apps;
    private final Function1 listener;

    public AppListAdapter(List ourApps, Function1 listener) {
        this.apps = ourApps;
        this.listener = listener;
    }

    private static final void onItemClick(AppListAdapter adapter, int position, View view) {
        adapter.listener.invoke(position);
    }

    public void bindItem(AppViewHolder holder, int position) {
        AppInfo app = (AppInfo) apps.get(position);
        holder.getBinding().appName.setText(holder.itemView.getContext().getString(app.getNameRes()));
        holder.getBinding().appIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), app.getIconRes()));
        // The lambda captures the position at bind time, so the callback gets the index the row
        // had when it was last bound.
        holder.getBinding().itemLayout.setOnClickListener(v -> onItemClick(this, position, v));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row view to RecyclerView itself.
        AppItemBinding binding = AppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AppViewHolder) holder, position);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final AppItemBinding binding;

        public AppViewHolder(AppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AppItemBinding getBinding() {
            return binding;
        }
    }
}
