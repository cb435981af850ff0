/*
 * Builds the effect service and is the zero-argument function that EffectApiHolder passes to a
 * lazy, so it runs once on first use. All settings come from ApiConfig: the base URL, and a header
 * pair that an OkHttp interceptor sets on each request. Gson parses the responses.
 */
package aging.api;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.aging.api.EffectApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class EffectApiFactory extends Lambda implements Function0 {
    public static final EffectApiFactory INSTANCE = new EffectApiFactory();

    EffectApiFactory() {
        super(0);
    }

    /**
     * Creates a new instance of the API service.
     */
    @Override
    public final EffectApiService invoke() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        ApiConfig config = ApiConfig.INSTANCE;
        String headerName = config.getEffectHeaderName();
        String headerValue = config.getEffectHeaderValue();
        // Each outgoing request is rebuilt with builder.header(headerName, headerValue) before it
        // proceeds.
        okHttpBuilder.addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            builder.header(headerName, headerValue);
            return chain.proceed(builder.build());
        });
        // Retrofit's baseUrl throws when the URL's path does not end in a slash, so the configured
        // value must keep one.
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl(config.getEffectBaseUrl())
                .client(okHttpBuilder.build())
                .build()
                .create(EffectApiService.class);
    }
}
