/*
 * Builds the background asset Retrofit service once, on the first getService call. The video
 * background module must already be set up by then, because the base address is read from its
 * application.
 */
package app.api

import ads2.TokenBuilder
import okhttp3.OkHttpClient
import org.greenrobot.videobgchanger.VideoBgChangerModule
import org.greenrobot.videobgchanger.api.BgAssetService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The background server's service (trending lists and downloads), built on first use like the
 * other modules' factories: its address comes from TokenBuilder with the module's application.
 */
object BgAssetServiceProvider {

    private val instance: BgAssetService by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(TokenBuilder.buildToken(VideoBgChangerModule.companion.requireInstance().application))
            .client(OkHttpClient.Builder().build())
            .build()
            .create(BgAssetService::class.java)
    }

    /**
     * Every caller shares this one service and its default OkHttp client.
     */
    @JvmStatic
    fun getService(): BgAssetService = instance
}
