/* Stand-in for OkGo's GetRequest (not served): query parameters, then one OkHttp call. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final HttpUrl.Builder url;

    public GetRequest(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    public GetRequest<T> params(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    /** A network failure or a status outside 2xx goes to onError, with the exception set. */
    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null, 0, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) throws IOException {
                Response<String> response = new Response<>(raw.body().string(), raw.code(),
                        raw.isSuccessful() ? null : new IOException("HTTP " + raw.code()));
                raw.close();
                main.post(() -> {
                    // OkGo sends only 404 and 5xx statuses to onError; here every status outside
                    // 2xx goes there.
                    if (response.getException() == null) callback.onSuccess(response);
                    else callback.onError(response);
                });
            }
        });
    }
}
