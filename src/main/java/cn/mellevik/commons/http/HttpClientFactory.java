/*
 * Static factory that cannot be instantiated; each createHttpClient call builds a new
 * OkHttpClientWrapper and returns it as an HttpClientWrapper.
 */
package cn.mellevik.commons.http;

import cn.mellevik.commons.http.okhttp.OkHttpClientWrapper;

/**
 * HTTP客户端工厂
 */
public class HttpClientFactory {

    /**
     * 私有构造函数，防止实例化
     */
    private HttpClientFactory() {
    }

    /**
     * 创建HttpUtils使用的客户端包装器
     *
     * @return OkHttp客户端包装器
     */
    public static HttpClientWrapper createHttpClient() {
        // A fresh wrapper on every call, since nothing is cached here.
        return new OkHttpClientWrapper();
    }
}
