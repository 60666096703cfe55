/*
 * Checks that GlideUtils reuses one AppRequestManager per owner, and that AppRequestBuilder and
 * AppRequestOptions keep, compare and copy their options.
 */
package app.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void handsOutOneAppRequestManagerPerOwner() {
        Fragment fragment = new Fragment();
        // Container id 0 adds the fragment without placing it in any view.
        activity.getSupportFragmentManager().beginTransaction().add(0, fragment, "cover").commit();
        AppRequestManager forApp = GlideUtils.withContext(RuntimeEnvironment.getApplication());
        AppRequestManager forActivity = GlideUtils.withActivity(activity);

        assertNotSame(forApp, forActivity);
        // A context or a view of the activity resolves to the activity's manager, while the
        // application and the fragment each get their own, reused on later calls.
        assertSame(forActivity, GlideUtils.withContext(activity));
        assertSame(forActivity, GlideUtils.withView(new View(activity)));
        assertNotSame(forActivity, GlideUtils.withFragment(fragment));
        assertSame(GlideUtils.withFragment(fragment), GlideUtils.withFragment(fragment));
    }

    @Test
    public void buildersKeepTheirOptionsAndCopyThem() {
        AppRequestManager manager = GlideUtils.withActivity(activity);
        AppRequestBuilder builder = manager.load("http://127.0.0.1/cover/1.jpg");
        // Every option call returns the same builder, so options stack on one object; clone gives
        // an equal builder that a later listener sets apart.
        assertSame(builder, builder.centerCrop().placeholder(1).priority(Priority.HIGH).listener(new RequestListener() {
        }));
        AppRequestBuilder copy = builder.clone();
        assertEquals(builder, copy);
        assertNotEquals(builder, copy.addListener(new RequestListener() {
        }));
        // Builders also differ by model, and bitmap and drawable builders of one model differ by
        // resource type.
        assertNotEquals(builder, manager.load("http://127.0.0.1/cover/2.jpg").centerCrop().placeholder(1)
                .priority(Priority.HIGH));
        assertNotEquals(manager.asBitmap().load("a"), manager.asDrawable().load("a"));
    }

    @Test
    public void defaultOptionsAreWrappedLockedAndCloned() {
        AppRequestManager manager = GlideUtils.withActivity(activity);
        RequestOptions given = new RequestOptions();
        given.priority(Priority.LOW);
        // The options are changed after being set, yet the defaults show only the LOW priority, so
        // setRequestOptions keeps its own AppRequestOptions copy.
        manager.setRequestOptions(given);
        given.circleCrop();

        assertTrue(manager.getDefaultRequestOptions() instanceof AppRequestOptions);
        assertEquals(new AppRequestOptions().priority(Priority.LOW), manager.getDefaultRequestOptions());
        // loadModel already applies the default priority, so setting it again changes nothing.
        assertEquals(manager.loadModel("a").priority(Priority.LOW), manager.loadModel("a"));

        AppRequestOptions locked = new AppRequestOptions().fitCenter().lock();
        // A locked options object refuses changes, while an autoCloned one returns a changed copy
        // and stays as it was.
        assertThrows(IllegalStateException.class, locked::circleCrop);
        AppRequestOptions shared = new AppRequestOptions().autoClone();
        AppRequestOptions changed = shared.circleCrop();
        assertNotSame(shared, changed);
        assertEquals(new AppRequestOptions(), shared);
        assertEquals(new AppRequestOptions().circleCrop(), changed);
    }
}
