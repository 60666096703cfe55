package com.tormedex.database.bean;

/**
 * A server reply kept for when the app starts offline (a row of the http_cache table).
 */
public class HttpCacheInfo {

    /** The call's code the reply answered, e.g. "144". */
    public String url;
    public String response;
    /** When the reply came, in milliseconds. */
    public String gmt_create;
}
