/*
 * The builder collects headers and params into two ordered maps, and build returns an OkHttp
 * interceptor that reads them on every request, copies the request with them added and passes the
 * copy down the chain. Headers go on every method; params only on GET and POST.
 */
package com.zennerel.client.netwrok.interceptor.params;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds an interceptor that adds the headers to every request, and the params to its query (GET)
 * or form body (POST). A null value is sent as "".
 */
public class CommonParamsBuilder {
    /**
     * Adding a name again replaces its value but keeps its first place in the order.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();

    public CommonParamsBuilder addHeader(String name, String value) {
        headers.put(name, value == null ? "" : value);
        return this;
    }

    public CommonParamsBuilder addParam(String name, String value) {
        params.put(name, value == null ? "" : value);
        return this;
    }

    /**
     * The interceptor holds the builder's own maps, not copies, so an add after build changes
     * later requests.
     */
    public Interceptor build() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                RequestBody body = request.body();
                if ("GET".equals(request.method())) {
                    HttpUrl.Builder url = request.url().newBuilder();
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        // addQueryParameter appends, so a name already in the URL ends up there
                        // twice.
                        url.addQueryParameter(param.getKey(), param.getValue());
                    }
                    builder.url(url.build());
                } else if ("POST".equals(request.method()) && (body instanceof FormBody || body == null || body.contentLength() == 0)) {
                    FormBody.Builder form = new FormBody.Builder();
                    // The request's own pairs are copied first with addEncoded, since they are
                    // already encoded and add would encode them again.
                    for (int i = 0; body instanceof FormBody && i < ((FormBody) body).size(); i++) {
                        form.addEncoded(((FormBody) body).encodedName(i), ((FormBody) body).encodedValue(i));
                    }
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        // The common params follow the call's own fields; a name present in both
                        // is sent twice.
                        form.add(param.getKey(), param.getValue());
                    }
                    FormBody newBody = form.build();
                    // a network interceptor sees the length of the body it replaces
                    builder.post(newBody).header("Content-Length", String.valueOf(newBody.contentLength()));
                }
                return chain.proceed(builder.build());
            }
        };
    }
}
