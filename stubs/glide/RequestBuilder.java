// Stand-in for Glide's RequestBuilder (renamed package): a request's model, listeners and transition over its options; into() is not part of it.
package glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import request.BaseRequestOptions;
import request.RequestListener;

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

    public RequestBuilder load(Integer resourceId) {
        return load((Object) resourceId);
    }

    public RequestBuilder load(Drawable drawable) {
        return load((Object) drawable);
    }

    /** listener(): the given listener replaces all others. */
    public RequestBuilder f1h(RequestListener listener) {
        return ((RequestBuilder) put("listeners", null)).OO(listener);
    }

    /** addListener(): adds a listener; null adds nothing. */
    public RequestBuilder OO(RequestListener listener) {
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
