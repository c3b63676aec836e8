package com.quavitra.tp4d.skpdpasangkayu.API;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client. The base URL is the system property "skpd.api.url"; when it is set,
 * every request, the screens' absolute URLs included, goes to its scheme, host and port with its
 * own path kept, so one setting points the whole app at another backend.
 */
public class ApiClient {
    public static final String BASE_URL = "https://api.example/public/api/";

    public static Retrofit getClient() {
        String setting = System.getProperty("skpd.api.url");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (setting != null) {
            final HttpUrl target = HttpUrl.get(setting);
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }
        return new Retrofit.Builder()
                .baseUrl(setting != null ? setting : BASE_URL)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
