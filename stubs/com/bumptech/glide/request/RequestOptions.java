package com.bumptech.glide.request;

import request.BaseRequestOptions;

// Stand-in for Glide's RequestOptions: options on their own, to apply to requests.
public class RequestOptions extends BaseRequestOptions {
}
