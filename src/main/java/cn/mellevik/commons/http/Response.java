/*
 * Carries a response's status code, reason phrase and text body as a serializable value.
 */
package cn.mellevik.commons.http;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 响应对象
 */
@AllArgsConstructor
@Data
public class Response implements Serializable, AutoCloseable {

    private int statusCode;
    private String reasonPhrase;
    private String body;

    /**
     * Empty, so closing releases nothing.
     */
    @Override
    public void close() throws Exception {

    }
}
