/*
 * Sends HttpUtils' five static verb calls to a MockWebServer and checks what the server recorded
 * and the Response returned. The server answers in queue order, so the five queued responses pair
 * with the five calls in sequence. One Request is reused throughout, and its body is added only
 * after the GET.
 */
package cn.mellevik.commons.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * HttpUtils经OkHttpClientWrapper发送五种请求
 */
class HttpUtilsTest {

    @Test
    void verbsReachServerAndReturnResponses() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Five replies for five calls; a bare MockResponse is a 200 with an empty body.
            server.enqueue(new MockResponse().setBody("hello"));
            server.enqueue(new MockResponse());
            server.enqueue(new MockResponse());
            server.enqueue(new MockResponse());
            server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
            Request request = new Request();
            request.setUrl(server.url("/items").toString());
            // The space must reach the server percent-encoded, as the expected path a%20b shows.
            request.getParams().put("q", "a b");
            request.getHeaders().put("X-Token", "t1");

            Response response = HttpUtils.get(request);
            // Relies on Response comparing by value: code 200, reason OK, body hello.
            assertEquals(new Response(200, "OK", "hello"), response);
            RecordedRequest recorded = server.takeRequest();
            assertEquals("GET", recorded.getMethod());
            assertEquals("/items?q=a%20b", recorded.getPath());
            assertEquals("t1", recorded.getHeader("X-Token"));

            // Setting the body only now keeps the GET bodiless; the same body then goes out with
            // POST, PUT and PATCH.
            request.setBody("{\"id\":1}");
            HttpUtils.post(request);
            HttpUtils.put(request);
            HttpUtils.patch(request);
            // takeRequest yields requests in arrival order, which matches the call order above.
            for (String method : List.of("POST", "PUT", "PATCH")) {
                recorded = server.takeRequest();
                assertEquals(method, recorded.getMethod());
                assertEquals("{\"id\":1}", recorded.getBody().readUtf8());
            }

            // The body is still set here, but only the method and the reply are checked; a 404
            // comes back as a Response, not as an exception.
            response = HttpUtils.delete(request);
            assertEquals("DELETE", server.takeRequest().getMethod());
            assertEquals(404, response.getStatusCode());
            assertEquals("missing", response.getBody());
        }
    }
}
