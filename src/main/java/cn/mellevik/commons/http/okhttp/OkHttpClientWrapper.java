package cn.mellevik.commons.http.okhttp;

import cn.mellevik.commons.http.HttpClientWrapper;

/**
 * Declares no fields, so every instance is stateless and interchangeable with any other.
 */
public class OkHttpClientWrapper implements HttpClientWrapper {


    public OkHttpClientWrapper() {

    }
}
