package cn.mellevik.commons.http;

import java.io.Closeable;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Http客户端接口
 *
 */
public interface HttpClientWrapper extends Closeable {

    /**
     * 获取请求
     *
     * @param request 请求参数
     * @return HttpResponse 响应
     * @throws IOException        获取URL构建
     * @throws URISyntaxException 获取URL构建
     */
    default Response get(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Implementations override only the verbs they support; any verb left alone throws this
        // unchecked exception instead of returning null.
        throw new UnSupportException();
    }

    /**
     * 提交请求
     *
     * @param request 请求参数
     * @return HttpResponse 响应
     * @throws IOException        获取URL构建
     * @throws URISyntaxException 获取URL构建
     */
    default Response post(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Same default as get: an implementation that does not override post fails here at call
        // time, not at compile time.
        throw new UnSupportException();
    }

    /**
     * 修改请求
     *
     * @param request 请求求参数
     * @return HttpResponse 响应
     * @throws IOException        获取URL构建
     * @throws URISyntaxException 获取URL构建
     */
    default Response put(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Unsupported put surfaces as UnSupportException, which callers need not declare.
        throw new UnSupportException();
    }

    /**
     * 局部修改请求
     *
     * @param request 请求参数
     * @return HttpResponse 响应
     * @throws IOException        获取URL构建
     * @throws URISyntaxException 获取URL构建
     */
    default Response patch(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Unsupported patch surfaces as UnSupportException, which callers need not declare.
        throw new UnSupportException();
    }

    /**
     * 删除请求
     *
     * @param request 请求参数
     * @return HttpResponse 响应
     * @throws IOException        获取URL构建
     * @throws URISyntaxException 获取URL构建
     */
    default Response delete(Request request) throws IOException, URISyntaxException, InterruptedException {
        // Unsupported delete surfaces as UnSupportException, which callers need not declare.
        throw new UnSupportException();
    }

    /**
     * No-op by default so wrappers holding no resources can still be used in try-with-resources.
     */
    @Override
    default void close() throws IOException {
    }
}
