/*
 * Wraps the platform HwBlurEngine so that blur calls do nothing when the engine or one of its
 * methods is missing at runtime. getInstance fills the shared static engine and returns the one
 * eagerly built helper. Every other method null-checks that engine and swallows NoSuchMethodError,
 * so they all do nothing until getInstance has run.
 */
package id;

import android.graphics.Canvas;
import android.view.View;

import huawei.android.widget.effect.engine.HwBlurEngine;

public class BlurEngineHelper {
    public static HwBlurEngine engine = null;
    public static BlurEngineHelper instance = new BlurEngineHelper();

    /**
     * Fetches the engine again on each call and overwrites the field; if the fetch throws, the
     * previous value stays, which is null on the first call.
     */
    public static BlurEngineHelper getInstance() {
        try {
            engine = HwBlurEngine.getInstance();
        } catch (NoSuchMethodError unused) {
            // Engine method not available; engine stays unset and calls become no-ops.
        }
        return instance;
    }

    /**
     * Returns false both for a view without blur and when the engine or its method is unavailable.
     */
    public boolean isBlurView(View view) {
        boolean result = false;
        if (engine != null) {
            try {
                result = engine.isShowHwBlur(view);
            } catch (NoSuchMethodError unused) {
            }
        }
        return result;
    }

    /**
     * Matching is exact and case-sensitive; a null or unknown name falls back to Blur, so
     * "darkblur" yields Blur.
     */
    public HwBlurEngine.BlurType parseBlurType(String typeName) {
        return "LightBlurWithGray".equals(typeName) ? HwBlurEngine.BlurType.LightBlurWithGray
                : "DarkBlur".equals(typeName) ? HwBlurEngine.BlurType.DarkBlur : "LightBlur".equals(typeName) ? HwBlurEngine.BlurType.LightBlur
                        : HwBlurEngine.BlurType.Blur;
    }

    public void releaseBlur(View view) {
        if (engine != null) {
            try {
                engine.removeBlurTargetView(view);
            } catch (NoSuchMethodError unused) {
            }
        }
    }

    public void setBlurEnabled(View view, boolean enabled) {
        if (engine != null) {
            try {
                engine.setTargetViewBlurEnable(view, enabled);
            } catch (NoSuchMethodError unused) {
            }
        }
    }

    public void drawBlur(Canvas canvas, View view) {
        if (engine != null) {
            try {
                engine.draw(canvas, view);
            } catch (NoSuchMethodError unused) {
            }
        }
    }

    /**
     * Registers the view with the engine under the given type, and releaseBlur removes it.
     */
    public void setBlurType(View view, HwBlurEngine.BlurType blurType) {
        if (engine != null) {
            try {
                engine.addBlurTargetView(view, blurType);
            } catch (NoSuchMethodError unused) {
            }
        }
    }
}
