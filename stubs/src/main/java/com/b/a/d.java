/* Plain stand-in for the Sina weibo access token (sign-in services are not rebuilt): a() is the token, b() its absolute expiry time in ms. */
package com.b.a;

public class d {

    private final String token;
    private final long expiresTime;

    public d(String token, long expiresTime) {
        this.token = token;
        this.expiresTime = expiresTime;
    }

    public String a() {
        return token;
    }

    public long b() {
        return expiresTime;
    }
}
