/*
 * Robolectric tests for shared base-activity behaviour, through a minimal Page subclass and the
 * launcher MainActivity. They cover how many pages of one class stay open, back presses, loading
 * dialogs, toasts, analytics for an opened push, and the eye-care tint. Analytics events are read
 * from log entries under the "FA" tag. Most UI changes are posted, so tests idle the main looper
 * before checking them.
 */
package com.iss.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.tormedex.AbsSkinActivity;
import com.tormedex.bean.CloudyNotication;
import com.tormedex.event.EventBusUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.prefs.UserPrefs;
import ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class IssActivityTest {

    /** A plain page; a "handle" extra makes it keep back presses, "throw" makes the handler fail. */
    public static class Page extends AbsSkinActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new android.widget.FrameLayout(this));
        }

        @Override
        public boolean onHandleBackPressed() {
            if (getIntent().hasExtra("throw")) {
                // Lets a test make the page's own handler fail, to check what the base class does
                // then.
                throw new IllegalStateException();
            }
            return getIntent().hasExtra("handle");
        }
    }

    @Before
    public void setUp() {
        // Both UserPrefs.prefs and the captured log are static, so they are reset before each test
        // to keep one test's state from leaking into the next.
        UserPrefs.prefs = null;
        ShadowLog.clear();
    }

    private static Page open(Intent intent) {
        // setup() drives the page through create, start and resume, so it is fully shown when
        // returned.
        return Robolectric.buildActivity(Page.class, intent).setup().get();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), Page.class);
    }

    private static List<String> analytics() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void aFourthPageOfOneNameFinishesTheOldest() {
        Page first = open(intent());
        Page second = open(intent());
        open(intent());
        assertFalse(first.isFinishing());
        open(intent());
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void backPressAsksThePageThenFinishes() {
        Page keeps = open(intent().putExtra("handle", true));
        // onHandleBackPressed returns true here, so the base class keeps the page open.
        keeps.onBackPressed();
        assertFalse(keeps.isFinishing());

        Page plain = open(intent());
        plain.onBackPressed();
        assertTrue(plain.isFinishing());

        Page failing = open(intent().putExtra("throw", true));
        // The handler throws, yet onBackPressed does not propagate it and the page still finishes.
        failing.onBackPressed();
        assertTrue(failing.isFinishing());
    }

    @Test
    public void loadingDialogShowsByType() {
        Page page = open(intent());
        // Type 5 creates dialogLoading without showing it.
        page.showDialogByType(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.dialogLoading);
        assertFalse(page.dialogLoading.isShowing());

        // Type 3 shows a transparent variant, with a ColorDrawable background and no dimming
        // behind it.
        page.showDialogByType(3);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertTrue(shown.getWindow().getDecorView().getBackground() instanceof ColorDrawable);
        assertDimmed(false, shown);
        page.dismissDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());

        // A default dialog after a transparent one is dimmed again, with its message.
        page.showDialogByType(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog instance is reused for type 2.
        assertTrue(shown.isShowing());
        assertDimmed(true, shown);
        assertFalse(shown.getWindow().getDecorView().getBackground() instanceof ColorDrawable);
        // The texts helper collects the text under the decor view, joined here into one string for
        // the message check.
        String text = fragment.StoreChannelFragmentTest.texts(shown.getWindow().getDecorView(), new ArrayList<>()).toString();
        assertTrue(text, text.contains(page.getString(com.ishugui.R.string.loadContent)));
    }

    private static void assertDimmed(boolean dimmed, Dialog dialog) {
        // Dimming is read from the FLAG_DIM_BEHIND bit of the window flags.
        int flags = dialog.getWindow().getAttributes().flags;
        assertEquals(dimmed, (flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
    }

    @Test
    public void toastOnlyForANonEmptyMessage() {
        Page page = open(intent());
        // An empty message shows no toast at all.
        page.showMessage("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        page.showMessage("saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a MainActivity intent carrying a CloudyNotication under "noti" inside an "FCM"
     * bundle; actionParam is URL-encoded, and the analytics below show it decoded as "a b".
     */
    private static Intent push(String type, String isSystem) {
        CloudyNotication noti = new CloudyNotication();
        noti.type = type;
        noti.messageId = "m1";
        noti.identity = "b7";
        noti.notiTitle = "t";
        noti.isSystemPush = isSystem;
        noti.actionParam = "a%20b";
        Bundle fcm = new Bundle();
        fcm.putSerializable("noti", noti);
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("FCM", fcm);
    }

    @Test
    public void theLauncherOpenedByAPushLogsItWithItsAreaAndPage() {
        // A push with type "A" and isSystemPush "1" is logged both as event_push_open, with area
        // and page, and as push_open, with the decoded action; its identity is kept in
        // IssActivity.playLetBid.
        Robolectric.buildActivity(MainActivity.class, push("A", "1")).setup();
        String all = String.join("\n", analytics());
        assertTrue(all, all.contains("event_push_open"));
        assertTrue(all, all.contains("area=书籍") && all.contains("page=3"));
        assertTrue(all, all.contains("push_open") && all.contains("action=a b"));
        assertEquals("b7", IssActivity.playLetBid);

        ShadowLog.clear();
        // A push with type "q" and isSystemPush "2" logs no push event.
        Robolectric.buildActivity(MainActivity.class, push("q", "2")).setup();
        assertFalse(String.join("\n", analytics()).contains("push"));
    }

    @Test
    public void eyeCareEventTintsThePage() {
        Page page = open(intent());
        assertNull(page.getWindow().getDecorView().getForeground());
        // Eye care is switched on in prefs before the event is sent; after that, the page's decor
        // view gains a foreground.
        UserPrefs.getInstance(page).putBoolean("dz.eye.care.on", true);
        EventBusUtils.sendMessage(110017);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getWindow().getDecorView().getForeground());

        // Up to R the tint is an overlay window, which goes when the page closes.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            ActivityController<Page> older = Robolectric.buildActivity(Page.class, intent()).setup();
            // mEyeCareView is read by reflection; idling the looper lets the overlay attach, and
            // destroying the page detaches it.
            View overlay = ReflectionHelpers.getField(older.get(), "mEyeCareView");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(overlay.isAttachedToWindow());
            older.destroy();
            assertFalse(overlay.isAttachedToWindow());
        } finally {
            // SDK_INT is static, so it is restored in finally; otherwise later tests would run as
            // API level R.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
    }
}
