package com.quavitra.tp4d.skpdpasangkayu.API;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client with Gson. The system property "skpd.api.url" is the backend's base URL:
 * when it is set, every request, the screens' absolute URLs included, goes to its scheme, host and
 * port with its own path kept, so one setting points the whole app at another backend. Unset, each
 * request keeps the code's own host.
 */
public class ApiClient {
    public static final String BASE_URL = "https://api.example/public/api/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiClient::toSetting).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Response toSetting(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String setting = System.getProperty("skpd.api.url");
        if (setting == null) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(setting);
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
