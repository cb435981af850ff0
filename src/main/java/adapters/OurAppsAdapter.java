/*
 * Lists apps as rows with a name resource and an icon drawable. A click on the row's root layout
 * passes the current adapter position to a Kotlin function type, so Kotlin callers can hand in a
 * lambda directly.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import apps.AppInfo;
import binding.ItemOurAppBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Lists our other apps with icon and title; a click reports the row's position. */
public final class OurAppsAdapter extends RecyclerView.Adapter<OurAppsAdapter.ViewHolder> {
    private final List<AppInfo> apps;
    /**
     * A Kotlin (Int) -> Unit as seen from Java; its Unit result is ignored.
     */
    private final Function1<Integer, Unit> listener;

    public OurAppsAdapter(@NonNull List<AppInfo> apps, @NonNull Function1<Integer, Unit> listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOurAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        // setText with an int takes it as a string resource id, so nameRes must be a resource id,
        // not a number to display.
        holder.binding.appNameTv.setText(app.getNameRes());
        holder.binding.appIconIv.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), app.getIconRes()));
        // The position is read when the row is clicked. It is -1 (NO_POSITION) if the row has left
        // the adapter, and the listener receives that value unchanged.
        holder.binding.rootLayout.setOnClickListener(v -> listener.invoke(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ItemOurAppBinding binding;

        ViewHolder(ItemOurAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
