package ads.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/** Abstract class for a topics provider. */
abstract class TopicsProvider {
    abstract fun getTopicsAsync(request: GetTopicsRequest):
        ListenableFuture<GetTopicsResponse>
    companion object {
        /**
         * Creates TopicsProvider for a given context.
         *
         * @param context The context. Used to obtain [TopicsManager] from.
         * @return [TopicsProvider] if available. If [TopicsManager] is not available will return
         * null
         */
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // Null when the Topics API is unavailable on this device; callers then get no
            // provider.
            val topicsManager =
                TopicsManager.obtain(context)
            return if (topicsManager != null) {
                TopicsProviderImpl(topicsManager)
            } else {
                null
            }
        }
    }
    /**
     * Private, so instances only come from create, which never passes a null manager.
     */
    private class TopicsProviderImpl(private val topicsManager: TopicsManager) : TopicsProvider() {
        override fun getTopicsAsync(request: GetTopicsRequest):
            ListenableFuture<GetTopicsResponse> {
            // getTopics suspends; async bridges it to a ListenableFuture for Java callers, and
            // cancelling the returned future cancels the coroutine.
            return CoroutineScope(Dispatchers.Default).async {
                topicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
