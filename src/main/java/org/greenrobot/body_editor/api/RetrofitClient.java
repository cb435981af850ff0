/*
 * Builds the Retrofit ApiService once per client, on first use, and hands it out through
 * getApiInterface. Creation reads the header key and value from ApiSecrets and wraps them in an
 * OkHttp interceptor that stamps each request. The base URL comes from TokenBuilder using the
 * stored Context, and Gson converts the bodies.
 */
package org.greenrobot.body_editor.api;

import android.content.Context;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import ads2.TokenBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    private final Context context;
    private final Lazy apiInterfaceDelegate;

    public RetrofitClient(Context context) {
        this.context = context;
        // The service is lazy, so the HTTP client and base URL are built only when getApiInterface
        // is first called, and later calls return the same service.
        this.apiInterfaceDelegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return RetrofitClient.createApiService(RetrofitClient.this);
            }
        });
    }

    public final Context getContext() {
        return this.context;
    }

    public final ApiService getApiInterface() {
        Object value = this.apiInterfaceDelegate.getValue();
        return (ApiService) value;
    }

    private static final ApiService createApiService(final RetrofitClient this$0) {
        // The header pair is read once here and captured by the interceptor, so every request made
        // through this service sends the same values.
        final String apiHeaderKey = ApiSecrets.INSTANCE.getApiHeaderKey();
        final String apiHeaderValue = ApiSecrets.INSTANCE.getApiHeaderValue();
        OkHttpClient build = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Response response;
                response = RetrofitClient.addApiHeader(apiHeaderKey, apiHeaderValue, chain);
                return response;
            }
        }).build();
        // buildToken runs at this point, so the Context must be usable when the service is first
        // requested, not when the client is constructed.
        return (ApiService) new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(TokenBuilder.buildToken(this$0.getContext())).client(build).build().create(ApiService.class);
    }

    // Adds the API header to every outgoing request
    private static final Response addApiHeader(String headerKey, String headerValue, Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        // header() replaces any existing header of this name rather than adding a second one.
        newBuilder.header(headerKey, headerValue);
        return chain.proceed(newBuilder.build());
    }
}
