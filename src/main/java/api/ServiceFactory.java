/*
 * Builds the BackgroundsApiService that BackgroundsApiHolder caches. It reads the header pair from
 * ApiConfig, wires an OkHttp interceptor that stamps that header onto every request, and hands the
 * client to Retrofit with Gson conversion.
 */
package api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.background_remover.BackgroundRemoverModule;
import org.greenrobot.background_remover.api.BackgroundsApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ads2.TokenBuilder;

final class ServiceFactory extends Lambda<BackgroundsApiService> implements Function0<BackgroundsApiService> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    ServiceFactory() {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final BackgroundsApiService invoke() {
        ApiConfig config = ApiConfig.INSTANCE;
        // Both strings are decoded once here and captured by the interceptor lambda, so requests
        // reuse them rather than decoding on each call.
        String headerName = config.headerName();
        String headerValue = config.headerValue();
        // Interceptor menambahkan header dari ApiConfig ke setiap request
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "newBuilder(...)");
            // header() replaces any existing header of the same name, so each request carries
            // exactly one copy of it.
            requestBuilder.header(headerName, headerValue);
            Request authenticatedRequest = requestBuilder.build();
            // proceed sends the rebuilt request onward, and the original request from the chain is
            // left unchanged.
            return chain.proceed(authenticatedRequest);
        })
        .build();
    
        // The endpoint is TokenBuilder's address from the app's strings, read once when the
        // service is first built.
        return new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(TokenBuilder.buildToken(BackgroundRemoverModule.configurator.requireInstance().getApplication()))
            .client(client)
            .build()
            .create(BackgroundsApiService.class);
    }
}
