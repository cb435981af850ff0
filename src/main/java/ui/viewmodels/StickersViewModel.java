/*
 * Loads stickers for whichever category was last put into clickedCategory. The constructor ties
 * stickers to clickedCategory through switchMap, so each new category runs CategoryStickersSwitch.
 * That asks AppRepository for the category and a gender string, and the result replaces the
 * previous source. setContext must be called before a non-empty category is posted, because the
 * lookup reads the context through requireContext.
 */
package ui.viewmodels;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.body_editor.api.AppRepository;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StickersViewModel extends ViewModel {
    public Context context;
     /**
      * Starts empty, so the first switchMap call returns null and stickers has no source until a
      * category is set.
      */
     private MutableLiveData clickedCategory = new MutableLiveData("");
     private LiveData stickers;
    private boolean isWomen;
    private boolean isMan;
    private boolean isTattoo;
    @NotNull
    public final MutableLiveData getClickedCategory() {
        return this.clickedCategory;
    }

    /**
     * Throws UninitializedPropertyAccessException if setContext was never called.
     */
    @NotNull
    public final Context requireContext() {
        Context context = this.context;
        if(context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        return context;
    }

    @NotNull
    public final LiveData getStickers() {
        return this.stickers;
    }

    public final boolean isWomen() {
        return this.isWomen;
    }

    public final boolean isMan() {
        return this.isMan;
    }

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    public final void setWomen(boolean isWomen) {
        this.isWomen = isWomen;
    }

    public final void setMan(boolean isMan) {
        this.isMan = isMan;
    }

    public final void setTattoo(boolean isTattoo) {
        this.isTattoo = isTattoo;
    }

    public StickersViewModel() {
        this.stickers = Transformations.switchMap(this.clickedCategory, new CategoryStickersSwitch());
    }

    // Reloads the stickers whenever the clicked category changes; an empty category yields no source.
    private final class CategoryStickersSwitch extends Lambda implements Function1 {

        CategoryStickersSwitch() {
            super(1);
        }

        @Nullable
        public final LiveData loadStickers(@Nullable String category) {
            // A null or empty category returns no LiveData, which leaves stickers without a
            // source.
            if(category == null || category.length() == 0) return null;
           String gender;
           LiveData stickersData;
           Log.e("XXXX","switchMap clickedCategory "+category);
            // When isMan is set it wins over isWomen, and the request uses "man".
            if (StickersViewModel.this.isMan()) {
               gender = "man";
               stickersData = AppRepository.INSTANCE.getStickersBy(requireContext(),category,gender);
               return stickersData;
            }
            gender = !StickersViewModel.this.isWomen() ? "women" : "man";
            stickersData = AppRepository.INSTANCE.getStickersBy(StickersViewModel.this.requireContext(),category,gender);
            return stickersData;
        }


        @Nullable
        @Override
        public Object invoke(@Nullable Object category){
            // switchMap calls this with each new category value and uses the returned LiveData as
            // the source.
            return this.loadStickers((String) category);
        }
    }
}
