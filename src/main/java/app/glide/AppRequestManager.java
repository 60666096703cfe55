/*
 * Makes Glide's request manager hand out AppRequestBuilder and keep its default options as
 * AppRequestOptions, so callers reaching it through GlideUtils get the narrowed types.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public AppRequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public AppRequestBuilder load(File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @Override
    public AppRequestBuilder asFile() {
        return (AppRequestBuilder) super.asFile();
    }

    @Override
    public AppRequestBuilder load(Integer num) {
        return (AppRequestBuilder) super.load(num);
    }

    @Override
    public AppRequestBuilder downloadOnly() {
        return (AppRequestBuilder) super.downloadOnly();
    }

    /**
     * Same as load(Object), under a separate name.
     */
    public AppRequestBuilder loadModel(Object obj) {
        return (AppRequestBuilder) super.load(obj);
    }

    @Override
    public AppRequestBuilder as(Class cls) {
        // Every asX, load and downloadOnly call on the parent creates its builder through this
        // method, which is what makes their casts to AppRequestBuilder hold.
        return new AppRequestBuilder(glide, this, cls, context);
    }

    @Override
    public AppRequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options of any other type are first copied into a fresh AppRequestOptions, so the stored
        // defaults are always this subclass and later casts on them succeed.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }
}
