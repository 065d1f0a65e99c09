/*
 * Tests socketTimeout and maxRetries in OkHttpClientWrapper against a server that delays its
 * response headers. With a 200 ms timeout and no retries configured, the GET fails with
 * IOException. With one retry, the slow first attempt times out and the retry gets the fast reply.
 * Each wrapper is closed by try-with-resources, and the shared config is changed between the two.
 */
package cn.mellevik.commons.http.okhttp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import cn.mellevik.commons.http.HttpConfig;
import cn.mellevik.commons.http.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * socketTimeout与maxRetries测试
 */
class OkHttpClientWrapperTest {

    @Test
    void slowResponseFailsOrIsRetried() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            HttpConfig config = new HttpConfig();
            config.setSocketTimeout(200);
            Request request = new Request();
            request.setUrl(server.url("/").toString());
            // A one-second header delay is five times the 200 ms timeout, so reading the response
            // times out.
            MockResponse slow = new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS);

            server.enqueue(slow);
            try (OkHttpClientWrapper wrapper = new OkHttpClientWrapper(config)) {
                assertThrows(IOException.class, () -> wrapper.get(request));
            }

            // This changes the config after the first wrapper is closed; only the second wrapper
            // is built with it.
            config.setMaxRetries(1);
            server.enqueue(slow);
            server.enqueue(new MockResponse().setBody("second"));
            try (OkHttpClientWrapper wrapper = new OkHttpClientWrapper(config)) {
                assertEquals("second", wrapper.get(request).getBody());
            }
            // Three requests in total: one from the first wrapper, then the original and its retry
            // from the second.
            assertEquals(3, server.getRequestCount());
        }
    }
}
