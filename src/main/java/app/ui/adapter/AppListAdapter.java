/*
 * Shows a list of AppInfo entries as rows inflated from ItemOurAppBinding, each with a name and an
 * icon. onCreateViewHolder inflates a row, and onBindViewHolder casts it to AppViewHolder and
 * hands off to bindHolder. bindHolder reads the entry at that position, resolves its string and
 * drawable resources through the row's context, and attaches a click that passes the position to
 * the listener.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.haircolor.ItemOurAppBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import apps.AppInfo;

public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list: getItemCount reports its size, and every position is an index into it.
     */
    private List<AppInfo> apps;
    private final Function1<Integer, Unit> listener;

    public AppListAdapter(List<AppInfo> ourApps, Function1<Integer, Unit> listener) {
        this.apps = ourApps;
        this.listener = listener;
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final ItemOurAppBinding binding;

        public AppViewHolder(ItemOurAppBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final ItemOurAppBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOurAppBinding binding = ItemOurAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    public void bindHolder(AppViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.getBinding().appNameText.setText(holder.itemView.getContext().getString(app.getNameRes()));
        holder.getBinding().appIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), app.getIconRes()));
        // The lambda captures position at bind time, so the listener receives the index the row
        // had when it was last bound.
        holder.getBinding().container.setOnClickListener(view -> onItemClick(this, position, view));
    }

    private static final void onItemClick(AppListAdapter this$0, int position, View view) {
        this$0.listener.invoke(position);
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((AppViewHolder) viewHolder, i);
    }
}
