/*
 * Keeps process-wide static counters for interstitials and opens, a timestamp, and two flags, all
 * shared by callers in this package. None of it is synchronized, and all of it resets only when
 * the process restarts.
 */
package ads2;

abstract class AdSessionState {
    private static int interstitialCount = 0;
    private static int openCount = 0;
    private static long lastTimestamp = 0L;
    private static boolean suppressed = false;
    private static boolean ready = false;

    static boolean isReady() {
        return ready;
    }
    static int getInterstitialCount() {
        return interstitialCount;
    }
    static int getOpenCount() {
        return openCount;
    }


    static void incrementInterstitialCount() {
        interstitialCount++;
    }

    /**
     * Returns the count after the change, so a caller can test it right away; decrementing past
     * zero gives negative values.
     */
    static int incrementOpenCount() {
        return ++openCount;
    }

    static int decrementOpenCount() {
        return --openCount;
    }

    static void markTimestamp() {
        lastTimestamp = System.currentTimeMillis();
    }

    static boolean isTimedOut() {
        // Before the first markTimestamp, lastTimestamp is 0, so this returns true.
        return System.currentTimeMillis() - lastTimestamp > 2000;
    }

    public static void suppress() {
        suppressed = true;
    }

    static void resetOpenCount() {
        openCount = 0;
    }

}
