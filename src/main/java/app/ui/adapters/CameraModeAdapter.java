/*
 * Lists every CameraMode constant as a text item, highlighting the mode given at construction, and
 * reports taps as an index into CameraMode.values(). onCreateViewHolder inflates each item and
 * wires its click handler once; onBindViewHolder maps a position to a constant and lets
 * ModeViewHolder style it. The untyped onBindViewHolder override only casts and forwards to the
 * typed one.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import camera.CameraMode;

import com.talvovo.android.cameraapp.R;

import app.databinding2.ModeItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CameraModeAdapter extends RecyclerView.Adapter {
    /**
     * The highlighted mode is final, so changing the highlight needs a new adapter.
     */
    private final CameraMode mode;
    /**
     * Receives the tapped position, which the caller can map back through CameraMode.values().
     */
    private final Function1 onModeClick;

    public CameraModeAdapter(CameraMode currentMode, Function1 cb) {
        Intrinsics.checkNotNullParameter(currentMode, "currentMode");
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.mode = currentMode;
        this.onModeClick = cb;
    }

    /**
     * The position is read at click time rather than captured at bind time. -1 is
     * RecyclerView.NO_POSITION, returned when the holder has no current position in this adapter;
     * such taps are dropped.
     */
    private static final void onModeItemClick(ModeViewHolder viewHolder, CameraModeAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int adapterPosition = viewHolder.getBindingAdapterPosition();
        if (adapterPosition != -1) {
            adapter.onModeClick.invoke(adapterPosition);
        }
    }

    public void onBindViewHolder(ModeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position indexes the constants in declaration order, matching getItemCount, so position
        // 0 shows the first declared mode.
        CameraMode cameraMode = CameraMode.values()[position];
        holder.setMode(cameraMode);
    }

    @Override
    public ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ModeItemBinding binding = ModeItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        
        ModeViewHolder viewHolder = new ModeViewHolder(binding);
        
        // The listener is set once per holder, not per bind, because onModeItemClick looks up the
        // position when the tap happens.
        binding.getRoot().setOnClickListener(view -> onModeItemClick(viewHolder, this, view));
        
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return CameraMode.values().length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ModeViewHolder) viewHolder, position);
    }

    /**
     * Inner rather than static so setMode can read the adapter's selected mode.
     */
    public final class ModeViewHolder extends RecyclerView.ViewHolder {
        private final ModeItemBinding binding;

        public ModeViewHolder(ModeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void setMode(CameraMode cameraMode) {
            Intrinsics.checkNotNullParameter(cameraMode, "cameraMode");
            
            binding.modeText.setText(cameraMode.getLabel());
            
            // Both branches set color and typeface, so a recycled holder never keeps the highlight
            // from its previous mode.
            if (cameraMode == CameraModeAdapter.this.mode) {
                binding.modeText.setTextColor(
                    binding.getRoot().getContext().getColor(R.color.selected_camera_mode));
                try {
                    binding.modeText.setTypeface(
                        ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.mn_font_bold));
                } catch (Exception e) {
                    // Font loading failures are ignored
                }
            } else {
                binding.modeText.setTextColor(
                    binding.getRoot().getContext().getColor(android.R.color.white));
                try {
                    binding.modeText.setTypeface(
                        ResourcesCompat.getFont(binding.getRoot().getContext(), R.font.mn_font_medium));
                } catch (Exception e) {
                    // Font loading failures are ignored
                }
            }
        }
    }
}
