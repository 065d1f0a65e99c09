/*
 * Sends the five RestTemplateWrapper verbs to a MockWebServer using one Request that carries a
 * query parameter, a header and a JSON body. It then reads the recorded requests back in arrival
 * order, pairing each with its method name. The body is set from the start, which also tests that
 * GET and DELETE leave it out.
 */
package cn.mellevik.commons.http.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import cn.mellevik.commons.http.Request;
import cn.mellevik.commons.http.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * RestTemplateWrapper发送五种请求
 */
class RestTemplateWrapperTest {

    @Test
    void verbsReachServerAndReturnResponses() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Four 200 replies with body ok for GET through PATCH, then a 404 for DELETE.
            for (int i = 0; i < 4; i++) {
                server.enqueue(new MockResponse().setBody("ok"));
            }
            server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
            Request request = new Request();
            request.setUrl(server.url("/items").toString());
            request.getParams().put("q", "a b");
            request.getHeaders().put("X-Token", "t1");
            request.setBody("{\"id\":1}");
            RestTemplateWrapper wrapper = new RestTemplateWrapper();

            assertEquals(new Response(200, "OK", "ok"), wrapper.get(request));
            wrapper.post(request);
            wrapper.put(request);
            wrapper.patch(request);
            // The 404 must come back as a Response with reason Not Found, not be thrown.
            assertEquals(new Response(404, "Not Found", "missing"), wrapper.delete(request));
            for (String method : List.of("GET", "POST", "PUT", "PATCH", "DELETE")) {
                RecordedRequest recorded = server.takeRequest();
                assertEquals(method, recorded.getMethod());
                assertEquals("/items?q=a%20b", recorded.getPath());
                assertEquals("t1", recorded.getHeader("X-Token"));
                // Only POST, PUT and PATCH may send the body; GET and DELETE must arrive empty
                // even though the Request has one.
                assertEquals(List.of("POST", "PUT", "PATCH").contains(method) ? "{\"id\":1}" : "",
                        recorded.getBody().readUtf8());
            }
        }
    }
}
