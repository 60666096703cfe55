/*
 * Narrows the return type of Glide's fluent RequestBuilder methods so that chained calls keep
 * yielding AppRequestBuilder. Each override only delegates to the parent and casts its result.
 * AppRequestManager.as creates these builders, and every asX and load call on the manager passes
 * through it. The casts hold because the parent returns either this builder or a copy made by
 * clone, which keeps the runtime class. No override adds behaviour, so options, caching and
 * targets work exactly as in the parent.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class AppRequestBuilder extends RequestBuilder {
    /**
     * cls is the resource type the request decodes into, such as Bitmap, Drawable or File from the
     * manager's asX methods; glide and context come from the owning manager.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public AppRequestBuilder format(DecodeFormat decodeFormat) {
        return (AppRequestBuilder) super.format(decodeFormat);
    }

    @Override
    public AppRequestBuilder frame(long j) {
        // j is passed unchanged to Glide's video frame option and picks which frame of a video
        // source is decoded.
        return (AppRequestBuilder) super.frame(j);
    }

    @Override
    public AppRequestBuilder listener(RequestListener requestListener) {
        // Replaces any listeners set earlier on this builder, whereas addListener appends to them.
        return (AppRequestBuilder) super.listener(requestListener);
    }

    @Override
    public AppRequestBuilder load(Integer integer) {
        return (AppRequestBuilder) super.load(integer);
    }

    @Override
    public AppRequestBuilder onlyRetrieveFromCache(boolean bool) {
        // With true, a load that misses the memory and disk caches fails instead of fetching from
        // the source.
        return (AppRequestBuilder) super.onlyRetrieveFromCache(bool);
    }

    @Override
    public AppRequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public AppRequestBuilder optionalCenterCrop() {
        // Optional transformations are skipped for resource types that have no matching
        // transformation, rather than failing the request as centerCrop can.
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public AppRequestBuilder load(Object obj) {
        // The model is only stored here; Glide picks a loader for its type when the request
        // starts.
        return (AppRequestBuilder) super.load(obj);
    }

    @Override
    public AppRequestBuilder load(File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @Override
    public AppRequestBuilder addListener(RequestListener requestListener) {
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public AppRequestBuilder circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public AppRequestBuilder clone() {
        // Gives an independent copy, so options changed on it leave this builder untouched, which
        // lets one base request be reused.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder skipMemoryCache(boolean bool) {
        // true bypasses the memory cache for this load only; the disk cache still follows
        // diskCacheStrategy.
        return (AppRequestBuilder) super.skipMemoryCache(bool);
    }

    @Override
    public AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    @Override
    public AppRequestBuilder timeout(int i) {
        // i is the timeout in milliseconds that Glide applies to its network fetch.
        return (AppRequestBuilder) super.timeout(i);
    }

    @Override
    public AppRequestBuilder transform(Class cls, Transformation transformation) {
        return (AppRequestBuilder) super.transform(cls, transformation);
    }

    @Override
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder fallback(int i) {
        return (AppRequestBuilder) super.fallback(i);
    }

    @Override
    public AppRequestBuilder override(int i) {
        // A single value sets both target width and height, so override(200) equals override(200,
        // 200).
        return (AppRequestBuilder) super.override(i);
    }

    @Override
    public AppRequestBuilder set(Option option, Object obj) {
        return (AppRequestBuilder) super.set(option, obj);
    }

    @Override
    public AppRequestBuilder transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder override(int i, int i2) {
        return (AppRequestBuilder) super.override(i, i2);
    }

    @Override
    public AppRequestBuilder signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public AppRequestBuilder useAnimationPool(boolean bool) {
        return (AppRequestBuilder) super.useAnimationPool(bool);
    }

    @Override
    public AppRequestBuilder encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (AppRequestBuilder) super.encodeFormat(compressFormat);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder dontTransform() {
        // Removes transformations, including the default one Glide would pick from an ImageView's
        // scale type.
        return (AppRequestBuilder) super.dontTransform();
    }

    @Override
    public AppRequestBuilder dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    public AppRequestBuilder fallback(Drawable drawable) {
        // The fallback is shown when the model given to load is null; error covers loads that
        // fail.
        return (AppRequestBuilder) super.fallback(drawable);
    }

    @Override
    public AppRequestBuilder decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public AppRequestBuilder disallowHardwareConfig() {
        return (AppRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public AppRequestBuilder useUnlimitedSourceGeneratorsPool(boolean bool) {
        return (AppRequestBuilder) super.useUnlimitedSourceGeneratorsPool(bool);
    }

    @Override
    public AppRequestBuilder placeholder(int i) {
        return (AppRequestBuilder) super.placeholder(i);
    }

    @Override
    public AppRequestBuilder apply(BaseRequestOptions options) {
        // Copies only the options explicitly set on the argument over this builder's own, leaving
        // the rest unchanged.
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public AppRequestBuilder fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public AppRequestBuilder optionalTransform(Transformation transformation) {
        return (AppRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    public AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public AppRequestBuilder error(int i) {
        return (AppRequestBuilder) super.error(i);
    }

    @Override
    public AppRequestBuilder encodeQuality(int i) {
        // Quality runs from 0 to 100 and matters only for lossy formats chosen through
        // encodeFormat.
        return (AppRequestBuilder) super.encodeQuality(i);
    }

    @Override
    public AppRequestBuilder error(Drawable drawable) {
        return (AppRequestBuilder) super.error(drawable);
    }

    @Override
    public AppRequestBuilder transform(Transformation... transformations) {
        // Several transformations are applied in the order given, each working on the previous
        // one's output.
        return (AppRequestBuilder) super.transform(transformations);
    }

    @Override
    public AppRequestBuilder sizeMultiplier(float f) {
        // Glide rejects values outside 0 to 1; for example 0.5 on a 400 by 300 target loads at 200
        // by 150.
        return (AppRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    public AppRequestBuilder transforms(Transformation... transformations) {
        return (AppRequestBuilder) super.transforms(transformations);
    }

    @Override
    public AppRequestBuilder optionalTransform(Class cls, Transformation transformation) {
        return (AppRequestBuilder) super.optionalTransform(cls, transformation);
    }

    @Override
    public AppRequestBuilder placeholder(Drawable drawable) {
        return (AppRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public AppRequestBuilder transition(TransitionOptions transitionOptions) {
        return (AppRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public AppRequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public AppRequestBuilder optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }
}
