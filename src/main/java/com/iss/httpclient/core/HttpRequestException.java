package com.iss.httpclient.core;

/**
 * A server call that did not bring back a reply. The code is the HTTP status of a refused call,
 * or 0 when no reply came at all (offline, no connection, unreadable reply).
 */
public class HttpRequestException extends Exception {

    private final int code;

    public HttpRequestException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
