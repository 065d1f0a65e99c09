/*
 * Shows the default behaviour of HttpClientWrapper: an anonymous subclass that overrides nothing
 * throws UnSupportException from all five verb methods.
 */
package cn.mellevik.commons.http;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * 未覆盖的请求方法抛出UnSupportException
 */
class HttpClientWrapperTest {

    @Test
    void verbsNotOverriddenThrowUnSupportException() {
        // The empty body means every verb falls through to the inherited default.
        HttpClientWrapper wrapper = new HttpClientWrapper() {
        };
        // A blank Request is enough, because only the exception type is checked.
        Request request = new Request();
        assertThrows(UnSupportException.class, () -> wrapper.get(request));
        assertThrows(UnSupportException.class, () -> wrapper.post(request));
        assertThrows(UnSupportException.class, () -> wrapper.put(request));
        assertThrows(UnSupportException.class, () -> wrapper.patch(request));
        assertThrows(UnSupportException.class, () -> wrapper.delete(request));
    }
}
