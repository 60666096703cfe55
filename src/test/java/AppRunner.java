import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.api.HostPrefs;
import com.tormedex.bean.CloudyNotication;
import server.AppServer;

/**
 * Starts the app server stand-in and points the app at it, starts one component of the app as a
 * user would (README: Run), clicks the named views, then prints the visible text of the screen and
 * what the server received (and the clipboard, the last toast and what text-to-speech spoke), and
 * saves target/screen.png.
 * -Dstart=class -Dextras=key=value,... (key=int:5 for an int; noti.field=value sets that field of a pushed
 * message in the "FCM" extra) -Dclick=idName,... (idName=text types
 * the text into that field; a URL taps that link on the screen's page; drag:idName:x1:y1:x2:y2 holds a
 * finger down on the view at x1,y1 for a second, then moves it to x2,y2 and lifts it)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    /**
     * The TextToSpeech whose onInit settle() already fired; comparing against it keeps later
     * settle calls from initialising the same instance again.
     */
    private static TextToSpeech speech;

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServer server = new AppServer().start();
        HostPrefs.setHost(app, server.url(), false);
        HostPrefs.setOutsideHost(server.url());
        // With no -Dstart the main activity is launched.
        Class<?> start = Class.forName(System.getProperty("start", "ui.main.MainActivity"));
        Intent intent = new Intent(app, start);
        String extras = System.getProperty("extras", "");
        // An empty -Dextras splits into one empty string, which has no '=' and is skipped; a pair
        // starting with '=' (eq == 0) is skipped too, as its key would be empty.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                // Example: noti.title=Hi takes the field name from index 5 (just past "noti.") up
                // to eq, giving title, and sets that public field of the one CloudyNotication that
                // all noti. pairs share; the value is always set as a String.
                if (pair.startsWith("noti.")) {
                    Bundle fcm = intent.getBundleExtra("FCM");
                    if (fcm == null) {
                        fcm = new Bundle();
                        fcm.putSerializable("noti", new CloudyNotication());
                        intent.putExtra("FCM", fcm);
                    }
                    CloudyNotication.class.getField(pair.substring(5, eq)).set(fcm.getSerializable("noti"), value);
                } else if (value.startsWith("int:")) {
                    // key=int:5 stores the int 5 instead of a string; a non-numeric tail throws
                    // NumberFormatException and ends the run.
                    intent.putExtra(pair.substring(0, eq), Integer.parseInt(value.substring(4)));
                } else {
                    intent.putExtra(pair.substring(0, eq), value);
                }
            }
        }
        Activity activity = null;
        // Only an activity gets the full setup lifecycle and becomes the screen the clicks act on;
        // a service is created and handed the intent once, leaving activity null unless settle()
        // finds an activity it started.
        if (Activity.class.isAssignableFrom(start)) {
            activity = Robolectric.buildActivity((Class<Activity>) start, intent).setup().get();
        } else if (IntentService.class.isAssignableFrom(start)) {
            Robolectric.buildIntentService((Class<IntentService>) start, intent).create().handleIntent();
        } else {
            Robolectric.buildService((Class<Service>) start, intent).create().startCommand(0, 1);
        }
        // The launch may start another activity, which settle() returns in place of the current
        // one.
        activity = settle(app, activity);
        for (String step : System.getProperty("click", "").split(",")) {
            // Clicks need a screen, so with no activity every step is skipped; an empty step comes
            // from an empty -Dclick.
            if (step.isEmpty() || activity == null) {
                continue;
            }
            if (step.contains("://")) {
                WebView web = findWebView(activity.getWindow().getDecorView());
                System.out.println("tap link " + step + (web == null ? ": no page on the screen" : ""));
                // The page's WebViewClient gets the URL first through shouldOverrideUrlLoading,
                // and only when it declines is the URL loaded in the WebView itself.
                if (web != null && !shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, step)) {
                    web.loadUrl(step);
                }
                activity = settle(app, activity);
                continue;
            }
            // A drag has exactly six colon-separated parts: drag:handle:10:20:300:20 gives id
            // handle, a press at (10,20) and move and lift at (300,20); any other step takes its
            // id from the text before the first '='.
            String[] drag = step.split(":");
            String id = drag.length == 6 ? drag[1] : step.split("=")[0];
            // An id name that is not in the app's resources resolves to 0.
            View view = findView(activity, app.getResources().getIdentifier(id, "id", app.getPackageName()));
            System.out.println((drag.length == 6 ? "" : step.contains("=") ? "type " : "click ") + step
                    + (view == null ? ": no such view" : ""));
            if (view != null && drag.length == 6) {
                touch(view, MotionEvent.ACTION_DOWN, drag[2], drag[3]);
                // A second of idle clock between press and move is longer than the platform's
                // long-press timeout, so a long-press handler fires before the finger moves.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                touch(view, MotionEvent.ACTION_MOVE, drag[4], drag[5]);
                touch(view, MotionEvent.ACTION_UP, drag[4], drag[5]);
            } else if (view instanceof TextView && step.contains("=")) {
                ((TextView) view).setText(step.substring(id.length() + 1));
            } else if (view != null) {
                view.performClick();
            }
            // A click may open another activity, which later steps then act on.
            activity = settle(app, activity);
        }
        // Reporting needs a window, so a run that only started services prints just the server
        // log.
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen: " + activity.getClass().getName());
            print(root);
            save(root);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked, and only if it is still showing.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog:");
                print(dialog.getWindow().getDecorView());
            }
            ClipData clip = app.getSystemService(ClipboardManager.class).getPrimaryClip();
            if (clip != null) {
                System.out.println("== clipboard: " + clip.getItemAt(0).getText());
            }
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null) {
                System.out.println("== spoken:");
                shadowOf(tts).getSpokenTextList().forEach(System.out::println);
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        System.out.println("== server received:");
        for (String line : server.received()) {
            System.out.println(line);
        }
        // The server is stopped only after its log has been printed.
        server.stop();
    }

    /** Lets posted work (2 s of the clock) and background work finish, and follows an activity that was started. */
    private static Activity settle(Application app, Activity current) throws InterruptedException {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && tts != speech) {
            // the device's speech engine comes up for the text-to-speech the app made
            speech = tts;
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        // 40 rounds of 50 ms move the main looper's clock 2 s in total, while the real sleeps give
        // background threads the same wall time to post their results back.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Services run before the check for a started activity, so an activity that a service
        // starts is followed as well.
        runStartedServices(app);
        // Each call takes one started intent; the recursive settle() on the new activity takes the
        // next, so a chain A to B to C ends on C. An intent without a component is not followed
        // and current stays.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("started " + cls.getName());
                return settle(app, Robolectric.buildActivity(cls, next).setup().get());
            } catch (ClassNotFoundException e) {
                // A class that cannot be loaded is only printed, and the current activity stays.
                System.out.println("started " + next);
            }
        }
        return current;
    }

    /** Runs the services the app started, in order (an IntentService handles its intent at once). */
    @SuppressWarnings("unchecked")
    private static void runStartedServices(Application app) throws InterruptedException {
        // The loop runs until the started-service queue is empty, so a service started by another
        // service is picked up in the same pass; intents that resolve to no declared service are
        // skipped.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                continue;
            }
            try {
                Class<?> cls = Class.forName(info.serviceInfo.name);
                System.out.println("service " + cls.getName() + " " + intent.getExtras());
                if (IntentService.class.isAssignableFrom(cls)) {
                    Robolectric.buildIntentService((Class<IntentService>) cls, intent).create().handleIntent();
                } else {
                    Robolectric.buildService((Class<Service>) cls, intent).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                System.out.println("service " + intent);
            }
            // idle() runs what is already due on the main looper without moving its clock; ten
            // rounds with real sleeps let each service's callbacks and worker threads finish
            // before the next one runs.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
    }

    /** The view with this id in the activity, or else in a window above it (a popup). */
    private static View findView(Activity activity, int id) {
        // The activity's own match wins even if hidden; otherwise the first shown match among all
        // root windows, such as dialogs and popups, is kept, since view is only replaced while it
        // is null.
        View view = activity.findViewById(id);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View inWindow = windows.getRootView(name).findViewById(id);
            view = view == null && inWindow != null && inWindow.isShown() ? inWindow : view;
        }
        return view;
    }

    /** A finger on the view at (x, y) pixels from its top left. */
    private static void touch(View view, int action, String x, String y) {
        long now = android.os.SystemClock.uptimeMillis();
        // Coordinates are relative to the view; down time and event time are the same instant and
        // meta state is 0, and the idle after it runs what the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth first; the view passed in is returned if it is a WebView, while a WebView found among
     * children counts only if it is shown.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = findWebView(((ViewGroup) view).getChildAt(i));
                if (web != null && web.isShown()) {
                    return web;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        // Pruning at the first non-VISIBLE view drops INVISIBLE and GONE branches whole; a WebView
        // prints its URL, and an empty TextView prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("[web] " + ((WebView) view).getUrl());
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void save(View root) throws Exception {
        // A root never laid out has width 0, and createBitmap rejects a zero size, so it is
        // measured and laid out at 1080x1920 first.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist there.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
