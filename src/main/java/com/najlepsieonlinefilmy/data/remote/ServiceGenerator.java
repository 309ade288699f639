package com.najlepsieonlinefilmy.data.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.najlepsieonlinefilmy.data.local.TokenManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ui.AdConfig2;

// Builds the Retrofit services of the app's server and the subtitles server.
public final class ServiceGenerator {

    /**
     * Lenient parsing accepts JSON the strict reader refuses, such as unquoted names or
     * single-quoted strings. One instance serves every service built here.
     */
    private static final Gson gson = new GsonBuilder().setLenient().create();

    private ServiceGenerator() {
    }

    /**
     * Base URL of the app's server; the system property "app.server" points a run at another one.
     */
    public static String serverUrl() {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added: a base
        // ending in /api becomes /api/.
        return withSlash(System.getProperty("app.server", AdConfig2.secondaryBaseUrl));
    }

    /**
     * Base URL of the subtitles server; the system property "app.subtitles" points a run at
     * another one.
     */
    public static String subtitlesUrl() {
        return withSlash(System.getProperty("app.subtitles", AdConfig2.tertiaryBaseUrl));
    }

    /**
     * A service on the given base URL; when tokenManager holds an access token, each request
     * carries it as a bearer token.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl, TokenManager tokenManager) {
        // Each call builds its own client and Retrofit, so services made by separate calls share
        // no connection pool.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // A null tokenManager gives a service that never sends an Authorization header.
        if (tokenManager != null) {
            client.addInterceptor(new BearerInterceptor(tokenManager));
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    private static final class BearerInterceptor implements Interceptor {
        private final TokenManager tokenManager;

        BearerInterceptor(TokenManager tokenManager) {
            this.tokenManager = tokenManager;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read on every request, so one saved after login is used without
            // rebuilding the service. getToken() must not return null here, or every request
            // throws.
            String token = tokenManager.getToken().getAccessToken();
            if (token != null) {
                // header() replaces any Authorization the request already had; a null token leaves
                // the request as it was.
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        }
    }
}
