/*
 * Holds two integers in a ViewModel so they outlast configuration changes such as rotation; both
 * start at 0 and are set only through the setters.
 */
package state;

import androidx.lifecycle.ViewModel;

public final class CounterViewModel extends ViewModel {
   private int firstValue;
   private int secondValue;

   public final int getFirstValue() {
      return this.firstValue;
   }

   public final int getSecondValue() {
      return this.secondValue;
   }

   public final void setFirstValue(int value) {
      this.firstValue = value;
   }

   public final void setSecondValue(int value) {
      this.secondValue = value;
   }
}
