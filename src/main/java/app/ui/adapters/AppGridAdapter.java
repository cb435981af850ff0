/*
 * Shows a list of AppInfo entries as grid cells, each with a label and an icon from resource ids,
 * and reports a tap as the tapped entry's index. onCreateViewHolder inflates a cell binding into
 * an AppViewHolder, and the typed onBindViewHolder fills it. The list is held by reference, so the
 * item count and bound data follow its current contents.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import apps.AppInfo;

import app.databinding2.AppGridItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppGridAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to AppInfo when bound, so any other element type throws ClassCastException
     * at bind time.
     */
    private List apps;
    private final Function1<Integer, kotlin.Unit> listener;

    public AppGridAdapter(List ourApps, Function1<Integer, kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter(ourApps, "ourApps");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.apps = ourApps;
        this.listener = listener;
    }

    /**
     * Target of each cell button's click lambda; it forwards only the index and ignores the view.
     */
    private static final void onAppClick(AppGridAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.invoke(position);
    }

    /**
     * getNameRes must be a string resource id and getIconRes a drawable id, both resolved through
     * the cell's Context. The click listener is replaced on every bind, so a recycled cell reports
     * its new index: binding position 3 makes a tap invoke the listener with 3.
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
        // attachToRoot is false because RecyclerView attaches item views itself; the parent
        // supplies only layout params.
        AppGridItemBinding binding = AppGridItemBinding.inflate(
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
        private final AppGridItemBinding binding;

        public AppViewHolder(AppGridItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        public final AppGridItemBinding getBinding() {
            return binding;
        }
    }
}
