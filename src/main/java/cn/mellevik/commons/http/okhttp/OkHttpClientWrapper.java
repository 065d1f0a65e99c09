/*
 * Adapts the library's Request and Response types to OkHttp, with each verb method choosing an
 * HTTP method and an optional body before handing off to execute. execute builds the URL with
 * query parameters and headers, runs the call synchronously and reads the whole body into a
 * string, retrying only on IOException. One OkHttpClient is shared by all calls, and close shuts
 * down its dispatcher executor and evicts pooled connections, so it belongs after the last call.
 */
package cn.mellevik.commons.http.okhttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cn.mellevik.commons.http.HttpClientWrapper;
import cn.mellevik.commons.http.HttpConfig;
import cn.mellevik.commons.http.Request;
import cn.mellevik.commons.http.Response;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 基于OkHttp的客户端包装器，持有按HttpConfig配置的OkHttpClient，close时释放其线程池和连接池。
 */
public class OkHttpClientWrapper implements HttpClientWrapper {

    private final OkHttpClient client;
    /**
     * Extra attempts after the first: 0 means a single try, 2 means up to three calls.
     */
    private final int maxRetries;

    public OkHttpClientWrapper() {
        this(new HttpConfig());
    }

    /**
     * 按配置创建客户端，connectionRequestTimeout在OkHttp中没有对应项，不使用
     *
     * @param config 客户端配置
     */
    public OkHttpClientWrapper(HttpConfig config) {
        // The socket timeout is used as both the read and the write timeout.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
        // These limits are set on the shared dispatcher, so they apply to the whole client rather
        // than to one call.
        client.dispatcher().setMaxRequests(config.getMaxTotal());
        client.dispatcher().setMaxRequestsPerHost(config.getDefaultMaxPerRoute());
        this.maxRetries = config.getMaxRetries();
    }

    @Override
    public Response get(Request request) throws IOException {
        return execute(request, "GET", null);
    }

    @Override
    public Response post(Request request) throws IOException {
        return execute(request, "POST", body(request));
    }

    @Override
    public Response put(Request request) throws IOException {
        return execute(request, "PUT", body(request));
    }

    @Override
    public Response patch(Request request) throws IOException {
        return execute(request, "PATCH", body(request));
    }

    @Override
    public Response delete(Request request) throws IOException {
        return execute(request, "DELETE", null);
    }

    @Override
    public void close() {
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }

    private static RequestBody body(Request request) {
        // A null body is sent as an empty body, and the null media type means the body adds no
        // Content-Type.
        return RequestBody.create(request.getBody() == null ? "" : request.getBody(), null);
    }

    /**
     * 发送请求，IO失败时最多重试maxRetries次
     */
    private Response execute(Request request, String method, RequestBody body) throws IOException {
        // A malformed URL fails here, before the retry loop, so it is never retried;
        // addQueryParameter encodes each name and value.
        HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
        request.getParams().forEach(url::addQueryParameter);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url.build()).method(method, body);
        request.getHeaders().forEach(builder::addHeader);
        // The same request object is sent on every attempt, which works because its body is built
        // from an in-memory string.
        okhttp3.Request okRequest = builder.build();
        for (int attempt = 0; ; attempt++) {
            // The body is read in full before try-with-resources closes the response; any status
            // code, including 4xx and 5xx, is returned rather than retried.
            try (okhttp3.Response response = client.newCall(okRequest).execute()) {
                return new Response(response.code(), response.message(), response.body().string());
            } catch (IOException e) {
                // With maxRetries 2, failures on attempts 0 and 1 loop again and a failure on
                // attempt 2 is rethrown; a negative value behaves like 0.
                if (attempt >= maxRetries) {
                    throw e;
                }
            }
        }
    }
}
