// Stand-in for the Huawei EMUI blur engine, a device framework: plain, it keeps the blur target views and tints them instead of blurring.
package huawei.android.widget.effect.engine;

import android.graphics.Canvas;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class HwBlurEngine {
    private static final HwBlurEngine INSTANCE = new HwBlurEngine();
    private final Map<View, BlurType> targets = new WeakHashMap<>();
    private final Map<View, Boolean> enabled = new WeakHashMap<>();

    public enum BlurType {
        Blur, DarkBlur, LightBlur, LightBlurWithGray
    }

    public static HwBlurEngine getInstance() {
        return INSTANCE;
    }

    /** A target view whose blur is enabled. */
    public boolean isShowHwBlur(View view) {
        return targets.containsKey(view) && enabled.getOrDefault(view, true);
    }

    public void removeBlurTargetView(View view) {
        targets.remove(view);
        enabled.remove(view);
    }

    public void setTargetViewBlurEnable(View view, boolean enabled) {
        this.enabled.put(view, enabled);
    }

    /** A translucent tint of the view's blur type. */
    public void draw(Canvas canvas, View view) {
        if (isShowHwBlur(view)) {
            BlurType type = targets.get(view);
            canvas.drawColor(type == BlurType.DarkBlur ? 0x99000000
                    : type == BlurType.LightBlurWithGray ? 0x99C0C0C0 : 0x99FFFFFF);
        }
    }

    public void addBlurTargetView(View view, BlurType type) {
        targets.put(view, type);
    }
}
