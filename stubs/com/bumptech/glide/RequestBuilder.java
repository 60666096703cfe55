// Stand-in for Glide's RequestBuilder: a request's model, listeners and transition over its options; into() is not part of it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class RequestBuilder extends BaseRequestOptions {
    /** Starts with the request manager's default options. */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        put("transcodeClass", transcodeClass);
        apply(requestManager.getDefaultRequestOptions());
    }

    public RequestBuilder load(Object model) {
        return (RequestBuilder) put("model", model);
    }

    public RequestBuilder load(String string) {
        return load((Object) string);
    }

    public RequestBuilder load(Uri uri) {
        return load((Object) uri);
    }

    public RequestBuilder load(File file) {
        return load((Object) file);
    }

    /**
     * This only sets the model; Glide's version also adds a signature for the resource.
     */
    public RequestBuilder load(Integer resourceId) {
        return load((Object) resourceId);
    }

    /**
     * This only sets the model; Glide's version also turns off disk caching for it.
     */
    public RequestBuilder load(Drawable drawable) {
        return load((Object) drawable);
    }

    /** The given listener replaces all others. */
    public RequestBuilder listener(RequestListener listener) {
        return ((RequestBuilder) put("listeners", null)).addListener(listener);
    }

    /** Adds a listener; null adds nothing. */
    public RequestBuilder addListener(RequestListener listener) {
        List<Object> listeners = new ArrayList<>();
        if (get("listeners") != null) {
            listeners.addAll((List<?>) get("listeners"));
        }
        if (listener != null) {
            listeners.add(listener);
        }
        return (RequestBuilder) put("listeners", listeners);
    }

    public RequestBuilder transition(TransitionOptions transitionOptions) {
        return (RequestBuilder) put("transition", transitionOptions);
    }
}
