/* Stand-in for OkGo (com.lzy.okgo, not served): GET requests over OkHttp, callbacks on the main thread. */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
