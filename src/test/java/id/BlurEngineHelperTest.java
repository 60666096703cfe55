/*
 * Checks BlurEngineHelper against its static engine field. While the engine is cleared, calls on
 * the shared instance do nothing. After getInstance they reach the engine, so a view's blur type,
 * enabled flag and release show through isBlurView and drawBlur. The test also checks that an
 * engine whose draw throws NoSuchMethodError is tolerated, and how blur type names map to
 * BlurType.
 */
package id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.View;

import huawei.android.widget.effect.engine.HwBlurEngine;
import huawei.android.widget.effect.engine.HwBlurEngine.BlurType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlurEngineHelperTest {
    @Test
    public void callsReachTheEngineOnlyOnceThereIsOne() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The engine is static, so clearing it here keeps this test independent of earlier runs.
        BlurEngineHelper.engine = null;
        BlurEngineHelper helper = BlurEngineHelper.instance;
        helper.setBlurType(view, BlurType.DarkBlur);
        assertFalse(helper.isBlurView(view));

        // getInstance returns the same instance and, as the next asserts show, leaves the engine
        // ready. The type set before this call is not kept.
        assertEquals(helper, BlurEngineHelper.getInstance());
        assertFalse(helper.isBlurView(view));
        helper.setBlurType(view, BlurType.DarkBlur);
        assertTrue(helper.isBlurView(view));
        int[] drawn = new int[1];
        helper.drawBlur(new Canvas() {
            @Override
            public void drawColor(int color) {
                drawn[0] = color;
            }
        }, view);
        // The color drawn for a DarkBlur view.
        assertEquals(0x99000000, drawn[0]);
        helper.setBlurEnabled(view, false);
        assertFalse(helper.isBlurView(view));
        helper.setBlurEnabled(view, true);
        // Release clears the blur even while the view is enabled.
        helper.releaseBlur(view);
        assertFalse(helper.isBlurView(view));

        // An engine without draw leaves the view drawn as it is.
        BlurEngineHelper.engine = new HwBlurEngine() {
            @Override
            public void draw(Canvas canvas, View target) {
                throw new NoSuchMethodError();
            }
        };
        // A JUnit test fails on any thrown error, so this passes only if drawBlur catches the
        // NoSuchMethodError.
        helper.drawBlur(new Canvas(), view);
    }

    @Test
    public void parsesBlurTypeNames() {
        BlurEngineHelper helper = BlurEngineHelper.instance;
        assertEquals(BlurType.LightBlurWithGray, helper.parseBlurType("LightBlurWithGray"));
        assertEquals(BlurType.DarkBlur, helper.parseBlurType("DarkBlur"));
        assertEquals(BlurType.LightBlur, helper.parseBlurType("LightBlur"));
        // Matching is case-sensitive, and an unknown name or null falls back to Blur.
        assertEquals(BlurType.Blur, helper.parseBlurType("darkblur"));
        assertEquals(BlurType.Blur, helper.parseBlurType(null));
    }
}
