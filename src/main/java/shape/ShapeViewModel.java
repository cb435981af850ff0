package shape;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds four boolean flags as LiveData. Only trueState starts true.
 */
public final class ShapeViewModel extends ViewModel {
   /**
    * Raw types: observers receive Object and must cast it to Boolean.
    */
   private MutableLiveData firstState;
   private MutableLiveData trueState;
   private MutableLiveData thirdState;
   private MutableLiveData fourthState;

   public ShapeViewModel() {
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
}
