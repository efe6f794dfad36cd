package com.ixvera.network.noHttp.core;

/**
 * Sees every raw response body before it is parsed.
 */
public interface NetworkInterceptor {

    void interceptor(String responseData);
}
