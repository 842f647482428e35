/**
 * Stand-in for the base library's api wrapper: plain GET/POST requests over OkHttp as RxJava
 * Observables. When the system property "vtb.api.base" is set (e.g. http://127.0.0.1:8080),
 * every request goes to that scheme, host and port, keeping its own path and query. Bodies are
 * read in full on the io thread, so callers may read them on any thread.
 */
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each request runs only when its Observable is subscribed, through one lazily built OkHttpClient
 * with 30-second timeouts. execute() throws APIException on a non-2xx status or a missing body,
 * and otherwise copies the bytes into a new ResponseBody so the Response can be closed. The object
 * methods parse that body with Gson into plain maps, lists, strings and doubles.
 */
public class ApiWrapper {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkHttpClient client;
    private final Gson gson = new Gson();

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private static HttpUrl resolve(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String base = System.getProperty("vtb.api.base");
        if (base == null || base.isEmpty()) {
            return httpUrl;
        }
        HttpUrl baseUrl = HttpUrl.get(base);
        return httpUrl.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
    }

    private static ResponseBody execute(Request request) throws Exception {
        try (Response response = getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new APIException("HTTP " + response.code() + " " + response.message());
            }
            return ResponseBody.create(body.bytes(), body.contentType());
        }
    }

    public Observable<ResponseBody> commonRequest_get_responseBody(final String url) {
        return Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                return execute(new Request.Builder().url(resolve(url)).get().build());
            }
        });
    }

    public Observable<Object> commonRequest_get_object(final String url) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ResponseBody body = execute(new Request.Builder().url(resolve(url)).get().build());
                return gson.fromJson(body.string(), Object.class);
            }
        });
    }

    public Observable<Object> commonRequest_post_object(final String url, final Object object) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                RequestBody requestBody = RequestBody.create(gson.toJson(object), JSON);
                ResponseBody body = execute(new Request.Builder().url(resolve(url)).post(requestBody).build());
                return gson.fromJson(body.string(), Object.class);
            }
        });
    }
}
