// Stand-in for Glide's RequestManager (renamed package): starts request builders that carry its default options.
package glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;


public class RequestManager {
    protected final Glide glide;
    protected final Context context;
    private RequestOptions requestOptions;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new RequestOptions());
    }

    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    /** asBitmap(). */
    public RequestBuilder l1() {
        return (RequestBuilder) as(Bitmap.class).apply(new RequestOptions().decode(Bitmap.class));
    }

    /** asFile(). */
    public RequestBuilder l0() {
        return (RequestBuilder) as(File.class).apply(new RequestOptions().skipMemoryCache(true));
    }

    /** downloadOnly(): the original data, at low priority, kept out of the memory cache. */
    public RequestBuilder O0() {
        return (RequestBuilder) as(File.class).apply(new RequestOptions().priority(Priority.LOW).skipMemoryCache(true));
    }

    /** asDrawable(), which every load(...) starts from. */
    public RequestBuilder lI() {
        return as(Drawable.class);
    }

    public RequestBuilder load(String string) {
        return lI().load(string);
    }

    public RequestBuilder load(Uri uri) {
        return lI().load(uri);
    }

    public RequestBuilder load(File file) {
        return lI().load(file);
    }

    public RequestBuilder load(Integer resourceId) {
        return lI().load(resourceId);
    }

    public RequestBuilder load(Drawable drawable) {
        return lI().load(drawable);
    }

    public RequestBuilder load(Object model) {
        return lI().load(model);
    }

    /** Keeps a locked copy, so later changes to the given options do not reach new requests. */
    protected void setRequestOptions(RequestOptions toSet) {
        requestOptions = (RequestOptions) toSet.clone().autoClone();
    }

    public RequestOptions getDefaultRequestOptions() {
        return requestOptions;
    }
}
