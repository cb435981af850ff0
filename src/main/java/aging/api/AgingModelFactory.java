/*
 * Builds the aging model service and is the zero-argument function that AgingModelHolder passes to
 * a lazy, so this runs on first use. The OkHttp client gets an interceptor that sets ApiConfig's
 * aging header on every request, and Gson parses responses. The base URL comes from TokenBuilder
 * applied to AgingModule's application, so that module must already hold its application when the
 * service is first requested.
 */
package aging.api;

import ads2.TokenBuilder;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.aging.AgingModule;
import org.greenrobot.aging.api.AgingModelApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class AgingModelFactory extends Lambda implements Function0 {
    public static final AgingModelFactory INSTANCE = new AgingModelFactory();

    AgingModelFactory() {
        super(0);
    }

    /**
     * Creates a new instance of the API service.
     */
    @Override
    public final AgingModelApiService invoke() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        ApiConfig config = ApiConfig.INSTANCE;
        // Name and value are read once, while the service is built, and captured by the
        // interceptor; OkHttp's header call replaces any earlier value under that name.
        String headerName = config.getAgingHeaderName();
        String headerValue = config.getAgingHeaderValue();
        // Each outgoing request is rebuilt with builder.header(headerName, headerValue) before it
        // proceeds.
        okHttpBuilder.addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            builder.header(headerName, headerValue);
            return chain.proceed(builder.build());
        });
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl(TokenBuilder.buildToken(AgingModule.getInstance().getApplication()))
                .client(okHttpBuilder.build())
                .build()
                .create(AgingModelApiService.class);
    }
}
