/*
 * Caches a token and its expiry in epoch seconds and refreshes lazily: getToken calls the
 * subclass's refreshToken, which must store both through the setters, when the token is null or
 * expires within 300 seconds.
 */
package cn.mellevik.commons.http.token;

import java.time.Instant;

import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

/**
 * TokenStore的抽象基类，为基于时间的Token管理提供通用逻辑。
 */
@Slf4j
public abstract class AbstractTokenStore implements TokenStore {

    @Setter
    private String token;
    @Setter
    private Long expiryTime = 0L; // 默认为0，表示初始状态需要获取token

    @Override
    public String getToken() {
        if (isTokenExpired(token)) {
            refreshToken();
        }
        return token;
    }

    /**
     * 检查token是否即将过期。
     *
     * @param token 需要检查的token。
     * @return 如果token为null或即将过期，则返回true。
     */
    protected boolean isTokenExpired(String token) {
        // For example, an expiry 200 seconds away gives true, and the initial 0 always does.
        return null == token ||
                (expiryTime - Instant.now().getEpochSecond()) <= 300; // 提前5分钟刷新
    }

    @Override
    public void invalidate() {
        this.token = null;
        this.expiryTime = 0L;
    }

    /**
     * 刷新token并更新过期时间。
     * 子类必须实现此方法。
     */
    protected abstract void refreshToken();
}
