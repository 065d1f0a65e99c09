/*
 * Checks when AbstractTokenStore calls refreshToken, using a subclass that counts refreshes and
 * numbers each token by that count.
 */
package cn.mellevik.commons.http.token;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;

import org.junit.jupiter.api.Test;

/**
 * AbstractTokenStore刷新规则测试
 */
class AbstractTokenStoreTest {

    /**
     * 每次刷新计数，并设置token和ttl秒后的过期时间
     */
    static class CountingStore extends AbstractTokenStore {
        int refreshes;
        long ttl;

        /**
         * The expiry is ttl seconds after now in epoch seconds, so ttl decides whether a new token
         * already counts as near expiry.
         */
        @Override
        protected void refreshToken() {
            refreshes++;
            setToken("token-" + refreshes);
            setExpiryTime(Instant.now().getEpochSecond() + ttl);
        }
    }

    @Test
    void refreshesWhenMissingNearExpiryOrInvalidated() {
        CountingStore store = new CountingStore();
        // With a one-hour ttl, the first read refreshes because no token exists and the second
        // reuses it.
        store.ttl = 3600;
        assertEquals("token-1", store.getToken());
        assertEquals("token-1", store.getToken());
        assertEquals(1, store.refreshes);

        store.invalidate();
        assertEquals("token-2", store.getToken());

        // With 300 seconds left, every read refreshes again, giving token-3 and then token-4, so
        // 300 seconds counts as too close to expiry.
        store.ttl = 300;
        store.invalidate();
        assertEquals("token-3", store.getToken());
        assertEquals("token-4", store.getToken());
    }
}
