/*
 * Shows a list of audio tracks with a single selected row and a play/pause state that belongs to
 * that row. A click on a row updates selectedPosition and playing, then asks RecyclerView to
 * rebind the affected rows. After that it reports the track and the new playing flag to the
 * callback. Rebinding reads this shared state through the static accessors, so each row's icon and
 * radio mark follow the adapter's state rather than anything stored in the holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.res.Drawables;
import app.ui.databinding.ItemAudioBinding;
import ui.ClickBinder;

import java.util.List;

import org.greenrobot.videobgchanger.media.Audio;

public final class AudioAdapter extends RecyclerView.Adapter {
   /**
    * Declared as an inner, non-static class so that bindAudio can reach the selection state of the
    * adapter that owns it.
    */
   public final class AudioViewHolder extends RecyclerView.ViewHolder {
      private final ItemAudioBinding binding;

      public AudioViewHolder(ItemAudioBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bindAudio(Audio audio) {
         Intrinsics.checkNotNullParameter(audio, "audio");
         // A row counts as selected only when its current adapter position equals
         // selectedPosition, and the pause icon appears only on that row and only while playing is
         // true.
         boolean isSelected = this.getAdapterPosition() == AudioAdapter.access$getSelectedPosition$p(AudioAdapter.this);
         int playPauseIcon = isSelected && AudioAdapter.access$isPlaying$p(AudioAdapter.this) ? Drawables.mn_vbc_btn_pause_music : Drawables.mn_vbc_btn_play_music;
         this.binding.ivPlay.setImageResource(playPauseIcon);
         this.binding.tvName.setText(audio.getDisplayName());
         this.binding.getRoot().setSelected(isSelected);
         this.binding.ivRadio.setImageResource((isSelected ? Drawables.mn_vbc_radio_selected : Drawables.mn_vbc_radio_unselected));
      }
   }

   private final List audios;
   private final Function2 clickCallback;
   /**
    * Index of the selected row; a negative value means no row is selected, which the click handler
    * checks before it rebinds the old row.
    */
   private int selectedPosition;
   private boolean playing;

   public AudioAdapter(int selectedPosition, List data, Function2 cb) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(cb, "cb");
      this.selectedPosition = selectedPosition;
      this.audios = data;
      this.clickCallback = cb;
   }

   public static final int access$getSelectedPosition$p(AudioAdapter $this) {
      return $this.selectedPosition;
   }

   public static final boolean access$isPlaying$p(AudioAdapter $this) {
      return $this.playing;
   }

   private static final void onAudioClicked(AudioViewHolder viewHolder, AudioAdapter this$0, View it) {
      Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // NO_POSITION means the holder no longer maps to an item, for example while that item is
      // being removed, so the click is dropped instead of reading index -1.
      int $adapterPosition = viewHolder.getAdapterPosition();
      if ($adapterPosition == RecyclerView.NO_POSITION) {
         return;
      }
      Audio audio = (Audio) this$0.audios.get($adapterPosition);
      int lastSelectedPosition = this$0.selectedPosition;
      // Example: row 2 is selected and playing. Clicking row 2 flips playing to false and rebinds
      // that row with the play icon. Clicking row 5 instead sets playing to true, selects row 5
      // and rebinds both rows 5 and 2.
      if($adapterPosition == lastSelectedPosition) {
         this$0.playing = !this$0.playing;
         this$0.notifyItemChanged($adapterPosition);
      }
      else {
         this$0.playing = true;
         this$0.selectedPosition = $adapterPosition;
         this$0.notifyItemChanged($adapterPosition);
         if(lastSelectedPosition >= 0) {
            this$0.notifyItemChanged(lastSelectedPosition);
         }
      }
      // The callback runs after the state has changed, so it receives the flag that has already
      // been toggled.
      this$0.clickCallback.invoke(audio, this$0.playing);
   }

   public void bindItem(AudioViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bindAudio((Audio) this.audios.get(position));
   }

   @Override
   public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemAudioBinding binding = ItemAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      AudioViewHolder viewHolder = new AudioViewHolder(binding);
      View itemView = viewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      ClickBinder.bind(itemView, (View it) -> AudioAdapter.onAudioClicked(viewHolder, this, it));
      return viewHolder;
   }

   @Override
   public int getItemCount() {
      return this.audios.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindItem(((AudioViewHolder)holder), position);
   }
}
