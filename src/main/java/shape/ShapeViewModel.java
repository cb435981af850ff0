/*
 * Holds four observable boolean flags in a ViewModel, so they outlive configuration changes.
 * trueState starts true and the other three start false. Each flag has several getters that return
 * the same MutableLiveData object, so a value set through one name is seen by observers of all its
 * aliases.
 */
package shape;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ShapeViewModel extends ViewModel {
   private MutableLiveData firstState;
   private MutableLiveData trueState;
   private MutableLiveData thirdState;
   private MutableLiveData fourthState;

   public ShapeViewModel() {
      // With these initial values, a new screen starts with freehand on and remove-background,
      // square and circle off.
      this.firstState = new MutableLiveData(false);
      this.trueState = new MutableLiveData(true);
      this.thirdState = new MutableLiveData(false);
      this.fourthState = new MutableLiveData(false);
   }

   public final MutableLiveData getFirstState() {
      return this.firstState;
   }

   public final MutableLiveData getFourthState() {
      return this.fourthState;
   }

   public final MutableLiveData getTrueState() {
      return this.trueState;
   }

   public final MutableLiveData getThirdState() {
      return this.thirdState;
   }

   // The same four flags under the names the editor screens and bindings read: first = remove
   // background (title), fourth = circle (subtitle), true = freehand (action), third = square (next).
   public final MutableLiveData getRemoveBgSelected() {
      return this.firstState;
   }

   public final MutableLiveData getCircleSelected() {
      return this.fourthState;
   }

   public final MutableLiveData getFreehandSelected() {
      return this.trueState;
   }

   public final MutableLiveData getSquareSelected() {
      return this.thirdState;
   }

   public final MutableLiveData getTitleFlag() {
      return this.firstState;
   }

   public final MutableLiveData getSubtitleFlag() {
      return this.fourthState;
   }

   public final MutableLiveData getActionFlag() {
      return this.trueState;
   }

   public final MutableLiveData getNextFlag() {
      return this.thirdState;
   }
}
