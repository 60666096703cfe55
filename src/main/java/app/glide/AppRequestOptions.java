/*
 * Narrows the return type of Glide's RequestOptions fluent methods to AppRequestOptions, so chains
 * built on it keep that type. Each override delegates to the parent and casts its result.
 * AppRequestManager stores its default options as this class and wraps any other options with
 * apply. The casts hold because the parent returns this object, or a copy from clone once
 * autoClone is on, and clone keeps the runtime class.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean bool) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(bool);
    }

    @Override
    public AppRequestOptions clone() {
        // Returns a modifiable copy even when this object is locked, which is the usual way to
        // change locked options.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * true makes a load that misses both caches fail rather than fetch from the source.
     */
    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean bool) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(bool);
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    /**
     * Applied only to resource types with a matching transformation; other types pass through
     * untransformed instead of failing.
     */
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions autoClone() {
        // Locks these options and makes every later change apply to a fresh copy instead of
        // throwing; that copy is what each call returns, so the result must be kept.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions options) {
        // Only options explicitly set on the argument overwrite this object's; for example,
        // applying options that hold only centerCrop keeps an existing placeholder.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions override(int i, int i2) {
        // i is the target width and i2 the target height in pixels that the decoded image is sized
        // for.
        return (AppRequestOptions) super.override(i, i2);
    }

    @Override
    public AppRequestOptions placeholder(int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    @Override
    public AppRequestOptions lock() {
        // After lock, any change to these options throws IllegalStateException unless autoClone
        // was also called.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public AppRequestOptions fallback(int i) {
        return (AppRequestOptions) super.fallback(i);
    }

    /**
     * Transformations are applied in the given order, each one to the output of the one before.
     */
    @Override
    public final AppRequestOptions transform(Transformation... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (AppRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    public AppRequestOptions error(int i) {
        return (AppRequestOptions) super.error(i);
    }

    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions set(Option option, Object obj) {
        return (AppRequestOptions) super.set(option, obj);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean bool) {
        // true bypasses the memory cache for requests using these options; the disk cache still
        // follows diskCacheStrategy.
        return (AppRequestOptions) super.skipMemoryCache(bool);
    }

    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public AppRequestOptions sizeMultiplier(float f) {
        // Values outside 0 to 1 are rejected; 0.25 on a 800 by 400 target loads at 200 by 100.
        return (AppRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public final AppRequestOptions transforms(Transformation... transformations) {
        // Same effect as transform with several transformations.
        return (AppRequestOptions) super.transforms(transformations);
    }

    @Override
    public AppRequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions frame(long j) {
        return (AppRequestOptions) super.frame(j);
    }

    @Override
    public AppRequestOptions optionalTransform(Class cls, Transformation transformation) {
        return (AppRequestOptions) super.optionalTransform(cls, transformation);
    }

    @Override
    public AppRequestOptions format(DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.format(decodeFormat);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean bool) {
        return (AppRequestOptions) super.useAnimationPool(bool);
    }

    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public AppRequestOptions optionalTransform(Transformation transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public AppRequestOptions transform(Class cls, Transformation transformation) {
        return (AppRequestOptions) super.transform(cls, transformation);
    }

    @Override
    public AppRequestOptions timeout(int i) {
        return (AppRequestOptions) super.timeout(i);
    }

    @Override
    public AppRequestOptions fallback(Drawable drawable) {
        // Shown when the request's model is null, separately from error, which covers failed
        // loads.
        return (AppRequestOptions) super.fallback(drawable);
    }

    @Override
    public AppRequestOptions transform(Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions encodeQuality(int i) {
        return (AppRequestOptions) super.encodeQuality(i);
    }

    @Override
    public AppRequestOptions override(int i) {
        // One value sets both width and height, so override(64) is override(64, 64).
        return (AppRequestOptions) super.override(i);
    }

    @Override
    public AppRequestOptions error(Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }
}
