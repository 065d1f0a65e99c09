package cn.mellevik.commons.http;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 请求对象
 */
@Data
public class Request {

    /**
     * 请求地址
     */
    private String url;

    /**
     * 请求头
     */
    private Map<String, String> headers = new HashMap<>();

    /**
     * 查询参数
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * 请求体(post、put、patch发送)
     */
    private String body;
}
