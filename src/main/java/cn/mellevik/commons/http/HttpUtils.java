package cn.mellevik.commons.http;

import java.io.IOException;
import java.net.URISyntaxException;

import lombok.extern.slf4j.Slf4j;

/**
 * HTTP工具类
 * <p>
 * 提供静态方法来执行各种HTTP请求
 * </p>
 */
@Slf4j
public class HttpUtils {

    // HTTP请求包装器实例
    private final static HttpClientWrapper HTTP_CLIENT_WRAPPER = HttpClientFactory.createHttpClient();

    /**
     * 私有构造函数，防止实例化
     */
    private HttpUtils() {
    }

    /**
     * 发送GET请求
     *
     * @param request 请求对象
     * @return 响应对象
     * @throws IOException        IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Response get(Request request) throws IOException, URISyntaxException, InterruptedException {
        // All calls share one wrapper built once at class load; it is never closed here, so its
        // resources live as long as the class.
        return HTTP_CLIENT_WRAPPER.get(request);
    }

    /**
     * 发送POST请求
     *
     * @param request 请求对象
     * @return 响应对象
     * @throws IOException        IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Response post(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Delegates to the shared wrapper; throws UnSupportException if that wrapper does not
        // override post.
        return HTTP_CLIENT_WRAPPER.post(request);
    }

    /**
     * 发送PUT请求
     *
     * @param request 请求对象
     * @return 响应对象
     * @throws IOException        IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Response put(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Delegates to the shared wrapper; throws UnSupportException if that wrapper does not
        // override put.
        return HTTP_CLIENT_WRAPPER.put(request);
    }

    /**
     * 发送PATCH请求
     *
     * @param request 请求对象
     * @return 响应对象
     * @throws IOException        IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Response patch(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Delegates to the shared wrapper; throws UnSupportException if that wrapper does not
        // override patch.
        return HTTP_CLIENT_WRAPPER.patch(request);
    }

    /**
     * 发送DELETE请求
     *
     * @param request 请求对象
     * @return 响应对象
     * @throws IOException        IO异常
     * @throws URISyntaxException URI语法异常
     */
    public static Response delete(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Delegates to the shared wrapper; throws UnSupportException if that wrapper does not
        // override delete.
        return HTTP_CLIENT_WRAPPER.delete(request);
    }

}
