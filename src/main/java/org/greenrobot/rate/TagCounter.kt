/*
 * Keeps counts in memory only; both methods lock the instance, so concurrent increments each get
 * their own count.
 */
package org.greenrobot.rate

/** Counts trackEvent calls per tag for the running app; counts start again at each launch. */
class TagCounter private constructor() {
    private val counts = HashMap<String, Int>()

    /** Adds one to [tag]'s count and returns the new count. */
    @Synchronized
    fun increment(tag: String): Int {
        // A tag's first call finds no entry and returns 1, and its second returns 2.
        val count = (counts[tag] ?: 0) + 1
        counts[tag] = count
        return count
    }

    @Synchronized
    fun clear() = counts.clear()

    companion object {
        val instance = TagCounter()
    }
}
