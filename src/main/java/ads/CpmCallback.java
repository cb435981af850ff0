package ads;

/**
 * Receives the CPM value that CpmUtils.logCpm computes from impression revenue.
 */
public interface CpmCallback {
   void onCpm(double cpm);
}
