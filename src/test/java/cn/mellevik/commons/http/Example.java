/*
 * Manual demo against a live address, not a unit test, with output printed rather than asserted.
 */
package cn.mellevik.commons.http;

/**
 * 示例：向参数给出的地址经HttpUtils发送一个带查询参数的GET和一个JSON的POST，并打印响应
 */
public class Example {

    /**
     * Needs the target URL as the first argument; without one, args[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        Request get = new Request();
        get.setUrl(args[0]);
        get.getParams().put("q", "hello");
        System.out.println(HttpUtils.get(get));

        // A separate Request is used, so the POST does not carry the GET's q parameter.
        Request post = new Request();
        post.setUrl(args[0]);
        post.getHeaders().put("Content-Type", "application/json");
        post.setBody("{\"name\":\"mellevik\"}");
        System.out.println(HttpUtils.post(post));
    }
}
