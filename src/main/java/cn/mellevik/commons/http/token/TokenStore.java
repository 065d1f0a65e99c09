package cn.mellevik.commons.http.token;

/**
 * Token存储的通用接口。
 * <p>
 * 该接口负责管理token（例如，访问令牌），并提供自动刷新功能。
 */
public interface TokenStore {

    /**
     * 获取token。
     * 如果实现基于时间，此方法应在token过期时自动刷新token。
     * 如果实现基于响应，它应简单返回当前存储的token。
     *
     * @return 当前有效的token。
     */
    String getToken();

    /**
     * 使当前token失效，强制下次调用getToken()时刷新。
     */
    void invalidate();
}
