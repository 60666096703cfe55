// Stand-in for Glide's RequestManager: starts request builders that carry its default options.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class RequestManager {
    protected final Glide glide;
    protected final Context context;
    private RequestOptions requestOptions;

    /**
     * Lifecycle and tree node are ignored, and the defaults start empty; Glide's manager follows
     * the lifecycle and starts from Glide's default options.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new RequestOptions());
    }

    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    public RequestBuilder asBitmap() {
        return (RequestBuilder) as(Bitmap.class).apply(new RequestOptions().decode(Bitmap.class));
    }

    public RequestBuilder asFile() {
        return (RequestBuilder) as(File.class).apply(new RequestOptions().skipMemoryCache(true));
    }

    /** The original data, at low priority, kept out of the memory cache. */
    public RequestBuilder downloadOnly() {
        // The disk cache strategy is left unset here; Glide's version sets it to keep the source
        // data.
        return (RequestBuilder) as(File.class).apply(new RequestOptions().priority(Priority.LOW).skipMemoryCache(true));
    }

    /** Every load(...) starts from this. */
    public RequestBuilder asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder load(Uri uri) {
        return asDrawable().load(uri);
    }

    public RequestBuilder load(File file) {
        return asDrawable().load(file);
    }

    public RequestBuilder load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public RequestBuilder load(Drawable drawable) {
        return asDrawable().load(drawable);
    }

    public RequestBuilder load(Object model) {
        return asDrawable().load(model);
    }

    /** Keeps a locked copy, so later changes to the given options do not reach new requests. */
    protected void setRequestOptions(RequestOptions toSet) {
        requestOptions = (RequestOptions) toSet.clone().autoClone();
    }

    public RequestOptions getDefaultRequestOptions() {
        return requestOptions;
    }
}
