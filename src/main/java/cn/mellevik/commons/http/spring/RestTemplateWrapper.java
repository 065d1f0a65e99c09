/*
 * Implements the same verb interface on a RestTemplate backed by the JDK HTTP client, with every
 * verb delegating to exchange. exchange builds an encoded URI with the query parameters, copies
 * the headers, sends the string body and turns the ResponseEntity into a Response. Because the
 * error handler never reports an error, 4xx and 5xx statuses come back as ordinary responses
 * instead of exceptions, and no retries are made.
 */
package cn.mellevik.commons.http.spring;

import java.util.Objects;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.JdkClientHttpRequestFactory;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

import cn.mellevik.commons.http.HttpClientWrapper;
import cn.mellevik.commons.http.Request;
import cn.mellevik.commons.http.Response;

/**
 * 基于Spring RestTemplate(JdkClientHttpRequestFactory)的客户端包装器，4xx和5xx也作为响应返回。
 */
public class RestTemplateWrapper implements HttpClientWrapper {

    /**
     * One template per wrapper, shared by every call.
     */
    private final RestTemplate restTemplate = new RestTemplate(new JdkClientHttpRequestFactory());

    public RestTemplateWrapper() {
        restTemplate.setErrorHandler(new DefaultResponseErrorHandler() {
            @Override
            public boolean hasError(ClientHttpResponse response) {
                // Returning false keeps handleError from running, so every status reaches body
                // extraction.
                return false;
            }
        });
    }

    @Override
    public Response get(Request request) {
        return exchange(request, HttpMethod.GET, null);
    }

    @Override
    public Response post(Request request) {
        return exchange(request, HttpMethod.POST, request.getBody());
    }

    @Override
    public Response put(Request request) {
        return exchange(request, HttpMethod.PUT, request.getBody());
    }

    @Override
    public Response patch(Request request) {
        return exchange(request, HttpMethod.PATCH, request.getBody());
    }

    @Override
    public Response delete(Request request) {
        return exchange(request, HttpMethod.DELETE, null);
    }

    private Response exchange(Request request, HttpMethod method, String body) {
        UriComponentsBuilder url = UriComponentsBuilder.fromUriString(request.getUrl());
        request.getParams().forEach(url::queryParam);
        HttpHeaders headers = new HttpHeaders();
        request.getHeaders().forEach(headers::add);
        // encode() percent-encodes the URL and the parameters, so a value "a b" is sent as
        // "a%20b"; a null body yields an entity carrying only headers.
        ResponseEntity<String> entity = restTemplate.exchange(url.build().encode().toUri(), method,
                new HttpEntity<>(body, headers), String.class);
        HttpStatusCode code = entity.getStatusCode();
        // A code with no HttpStatus constant, such as 599, has no reason phrase and gets ""; a
        // missing body becomes "".
        return new Response(code.value(), code instanceof HttpStatus status ? status.getReasonPhrase() : "",
                Objects.toString(entity.getBody(), ""));
    }
}
