/*
 * Lists AppInfo entries as rows with a name and an icon, and reports taps by position.
 * onCreateViewHolder inflates each row into an AppViewHolder. onBindViewHolder fills the name and
 * icon from resource ids, using the row view's context, and sets a click listener on the
 * container. A tap calls the listener function with the row's position, so the caller looks up the
 * app itself.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import apps.AppInfo;

import app.viewbinding.OurAppItemBinding;

public final class OurAppsAdapter extends RecyclerView.Adapter {
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final OurAppItemBinding binding;
 @NotNull
        public final OurAppItemBinding getBinding() {
            return this.binding;
        }

        public AppViewHolder(@NotNull OurAppItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
    /**
     * Its elements are cast to AppInfo in onBindViewHolder, and its size is the item count.
     */
    private List apps;

    private final Function1 listener;

    /**
     * Passes only the position, which is boxed to an Integer for the Function1.
     */
    private static final void onAppClick(OurAppsAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.invoke(position);
    }

    /**
     * RecyclerView calls this untyped overload. The cast to AppViewHolder holds because
     * onCreateViewHolder creates only that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((AppViewHolder)holder, position);
    }

    public void onBindViewHolder( @NotNull AppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppInfo appInfo = (AppInfo)this.apps.get(position);
        // getNameRes is used as a string resource id and getIconRes as a drawable resource id.
        holder.getBinding().appNameTv.setText(holder.itemView.getContext().getString(appInfo.getNameRes()));
        holder.getBinding().appIconIv.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), appInfo.getIconRes()));
        // Replaced on every bind, so the captured position is the one last bound to this holder.
        holder.getBinding().container.setOnClickListener((View.OnClickListener) (v) -> onAppClick(this, position, v));
    }


    @Override
    public AppViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        OurAppItemBinding binding = OurAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AppViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    public OurAppsAdapter(@NotNull List ourApps, @NotNull Function1 listener) {
        super();
        Intrinsics.checkNotNullParameter(ourApps, "ourApps");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.apps = ourApps;
        this.listener = listener;
    }


}
