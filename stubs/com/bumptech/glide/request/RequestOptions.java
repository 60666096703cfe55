// Stand-in for Glide's RequestOptions: options on their own, to apply to requests.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions {
}
