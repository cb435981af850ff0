package ui.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.databinding3.OurAppItemBinding;
import apps.AppInfo;

// Uygulama listesini RecyclerView içinde göstermek için kullanılan Adapter.
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    // Gösterilecek uygulama verileri
    private List apps;

    // Seçilme olayını haber verdiğimiz fonksiyon
    private final Function1 listener;

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * here.
     */
    public AppListAdapter(List ourApps, Function1 listener) {
        this.apps = ourApps;
        this.listener = listener;
    }

    // Tıklanınca çalışacak fonksiyon
    private static final void onItemClicked(AppListAdapter this$0, int position, View it) {
        // Seçilen pozisyonu bildir
        this$0.listener.invoke(position);
    }

    // ViewHolder oluşturuluyor
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // XML view’i oluşturuluyor
        OurAppItemBinding inflate = OurAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(inflate);
    }

    // ViewHolder içindeki veriler doldurulurken çalışır
    @Override
    public void onBindViewHolder(AppViewHolder viewholder, int position) {
        // Every element must be an AppInfo, or this cast throws ClassCastException.
        AppInfo app = (AppInfo) apps.get(position);

        // Uygulama adını yaz
        viewholder.getBinding().appNameText.setText(viewholder.itemView.getContext().getString(app.getNameRes()));
        // Uygulama ikonu ekle
        viewholder.getBinding().appIcon.setImageDrawable(ContextCompat.getDrawable(viewholder.itemView.getContext(), app.getIconRes()));

        // Tıklama olayı
        viewholder.getBinding().container.setOnClickListener((v) -> {
            // Reports the position captured when this holder was bound, not one looked up at click
            // time.
            onItemClicked(AppListAdapter.this, position, v);
        });
    }

    // Toplam kaç öğe olduğunu döner
    @Override
    public int getItemCount() {
        // Must stay in step with the list read in onBindViewHolder, since both use the same
        // reference.
        return apps.size();
    }

    // ViewHolder sadece kendi view’ini tutan bir konteyner
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        private final OurAppItemBinding binding;

        public AppViewHolder(OurAppItemBinding binding) {
            // The inflated root becomes itemView, so the holder and the binding share one view
            // tree.
            super(binding.getRoot());
            this.binding = binding;
        }

        public final OurAppItemBinding getBinding() {
            return binding;
        }
    }
}
