/*
 * Supplies the header pairs for both services and the effect service's base URL; each getter
 * returns StringDecoder.decode of a fixed numeric key on every call. AgingModelFactory reads the
 * aging pair, and EffectApiFactory reads the effect URL and pair. The aging base URL is not set
 * here.
 */
package aging.api;

import strings.StringDecoder;

/**
 * 统一管理 Aging 相关的 API 地址与请求头配置。
 */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * Aging 模型服务的请求头字段。
     */
    public final String getAgingHeaderName() {
        return StringDecoder.decode(-306556204095L);
    }

    public final String getAgingHeaderValue() {
        return StringDecoder.decode(-349505877055L);
    }

    /**
     * Effect 服务的基础地址。
     */
    public final String getEffectBaseUrl() {
        return StringDecoder.decode(-194887054399L);
    }

    /**
     * Effect 服务的请求头字段。
     */
    public final String getEffectHeaderName() {
        return StringDecoder.decode(-1613526079L);
    }

    public final String getEffectHeaderValue() {
        return StringDecoder.decode(-53153133631L);
    }

    private ApiConfig() {}
}
