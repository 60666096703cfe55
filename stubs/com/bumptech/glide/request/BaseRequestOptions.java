// Stand-in for Glide's BaseRequestOptions: keeps each option set on a request.
package com.bumptech.glide.request;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public abstract class BaseRequestOptions implements Cloneable {
    /**
     * Every option set, by name or by its Option. A placeholder, error or fallback given as a
     * resource id replaces one given as a drawable, and the other way round. Request builders keep
     * their model, listeners and transition here too, so clone and equals cover them.
     */
    private Map<Object, Object> values = new HashMap<>();
    private boolean isLocked;
    private boolean isAutoCloneEnabled;

    /**
     * Edits a locked object with auto-clone on a fresh clone and returns that; a locked object
     * without it refuses every change.
     */
    private BaseRequestOptions change(Consumer<Map<Object, Object>> edit) {
        if (isAutoCloneEnabled) {
            return clone().change(edit);
        }
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked options, consider clone()");
        }
        edit.accept(values);
        return this;
    }

    /** Sets one value; null removes it. */
    protected BaseRequestOptions put(Object key, Object value) {
        // Glide rejects null in most setters, such as priority, disk cache strategy, signature and
        // Option values, with a NullPointerException; here null just removes the value.
        return change(map -> {
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
        });
    }

    protected Object get(Object key) {
        return values.get(key);
    }

    /**
     * Any value is kept here; Glide throws IllegalArgumentException for one outside 0 to 1.
     */
    public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return put("sizeMultiplier", sizeMultiplier);
    }

    public BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return put("useUnlimitedSourceGeneratorsPool", flag);
    }

    public BaseRequestOptions useAnimationPool(boolean flag) {
        return put("useAnimationPool", flag);
    }

    public BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
        return put("onlyRetrieveFromCache", flag);
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return put("diskCacheStrategy", strategy);
    }

    public BaseRequestOptions priority(Priority priority) {
        return put("priority", priority);
    }

    public BaseRequestOptions placeholder(Drawable drawable) {
        return put("placeholder", drawable);
    }

    public BaseRequestOptions placeholder(int resourceId) {
        return put("placeholder", resourceId);
    }

    public BaseRequestOptions fallback(Drawable drawable) {
        return put("fallback", drawable);
    }

    public BaseRequestOptions fallback(int resourceId) {
        return put("fallback", resourceId);
    }

    public BaseRequestOptions error(Drawable drawable) {
        return put("error", drawable);
    }

    public BaseRequestOptions error(int resourceId) {
        return put("error", resourceId);
    }

    public BaseRequestOptions theme(Resources.Theme theme) {
        return put("theme", theme);
    }

    public BaseRequestOptions skipMemoryCache(boolean skip) {
        return put("skipMemoryCache", skip);
    }

    public BaseRequestOptions override(int width, int height) {
        return put("override", Arrays.asList(width, height));
    }

    public BaseRequestOptions override(int size) {
        return override(size, size);
    }

    public BaseRequestOptions signature(Key signature) {
        return put("signature", signature);
    }

    public BaseRequestOptions set(Option option, Object value) {
        return put(option, value);
    }

    public BaseRequestOptions decode(Class resourceClass) {
        return put("decode", resourceClass);
    }

    public BaseRequestOptions encodeFormat(Bitmap.CompressFormat format) {
        return put("encodeFormat", format);
    }

    public BaseRequestOptions encodeQuality(int quality) {
        return put("encodeQuality", quality);
    }

    public BaseRequestOptions frame(long frameTimeMicros) {
        return put("frame", frameTimeMicros);
    }

    public BaseRequestOptions format(DecodeFormat format) {
        return put("format", format);
    }

    public BaseRequestOptions disallowHardwareConfig() {
        return put("disallowHardwareConfig", true);
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return put("downsample", strategy);
    }

    public BaseRequestOptions timeout(int timeoutMs) {
        return put("timeout", timeoutMs);
    }

    public BaseRequestOptions optionalCenterCrop() {
        return put("optionalTransform", "centerCrop");
    }

    public BaseRequestOptions centerCrop() {
        return put("transform", "centerCrop");
    }

    public BaseRequestOptions optionalFitCenter() {
        return put("optionalTransform", "fitCenter");
    }

    public BaseRequestOptions fitCenter() {
        return put("transform", "fitCenter");
    }

    public BaseRequestOptions optionalCenterInside() {
        return put("optionalTransform", "centerInside");
    }

    public BaseRequestOptions centerInside() {
        return put("transform", "centerInside");
    }

    public BaseRequestOptions optionalCircleCrop() {
        return put("optionalTransform", "circleCrop");
    }

    public BaseRequestOptions circleCrop() {
        return put("transform", "circleCrop");
    }

    /**
     * Glide keeps transformations per resource class, optional ones in the same table; here each
     * call just replaces the one stored transform or optionalTransform value.
     */
    public BaseRequestOptions transform(Transformation transformation) {
        return put("transform", transformation);
    }

    /**
     * An empty array stores an empty list here; Glide's version leaves the options unchanged.
     */
    public BaseRequestOptions transform(Transformation... transformations) {
        return put("transform", Arrays.asList(transformations));
    }

    public BaseRequestOptions transforms(Transformation... transformations) {
        return transform(transformations);
    }

    public BaseRequestOptions optionalTransform(Transformation transformation) {
        return put("optionalTransform", transformation);
    }

    public BaseRequestOptions optionalTransform(Class resourceClass, Transformation transformation) {
        return put("optionalTransform", Arrays.asList(resourceClass, transformation));
    }

    public BaseRequestOptions transform(Class resourceClass, Transformation transformation) {
        return put("transform", Arrays.asList(resourceClass, transformation));
    }

    public BaseRequestOptions dontTransform() {
        return put("transform", null).put("optionalTransform", null);
    }

    public BaseRequestOptions dontAnimate() {
        return put("dontAnimate", true);
    }

    /** Copies every option set on the other object over this one's. */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        return change(map -> map.putAll(other.values));
    }

    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    /** Locks this object; each later change is made on a clone instead. */
    public BaseRequestOptions autoClone() {
        if (isLocked && !isAutoCloneEnabled) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        isAutoCloneEnabled = true;
        return lock();
    }

    /** An unlocked copy of the same class with the same options. */
    @Override
    public BaseRequestOptions clone() {
        try {
            BaseRequestOptions result = (BaseRequestOptions) super.clone();
            result.values = new HashMap<>(values);
            result.isLocked = false;
            result.isAutoCloneEnabled = false;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseRequestOptions && values.equals(((BaseRequestOptions) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
