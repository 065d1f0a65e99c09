/*
 * Holds HTTP client settings as mutable fields with Lombok-generated accessors; timeouts default
 * to 5000 ms, connections to 100 total and 20 per route.
 */
package cn.mellevik.commons.http;

import lombok.Data;

@Data
public class HttpConfig {

    /**
     * 连接超时时间(毫秒)
     */
    private int connectTimeout = 5_000;

    /**
     * 从连接池获取连接的超时时间(毫秒)
     */
    private int connectionRequestTimeout = 5_000;

    /**
     * Socket超时时间(毫秒)
     */
    private int socketTimeout = 5_000;

    /**
     * 最大连接数
     */
    private int maxTotal = 100;
    /**
     * 每个路由最大连接数
     */
    private int defaultMaxPerRoute = 20;
    /**
     * 最大重试次数(0表示禁用重试)
     */
    private int maxRetries = 0;
}
