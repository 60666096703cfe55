/*
 * Wraps Glide.with for fragments, activities, views and contexts, casting the request manager to
 * AppRequestManager so callers get builders that return AppRequestBuilder.
 */
package app.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public abstract class GlideUtils {

    public static AppRequestManager withFragment(Fragment fragment) {
        // Throws ClassCastException unless Glide is set up to create AppRequestManager instances.
        return (AppRequestManager) Glide.with(fragment);
    }

    public static AppRequestManager withActivity(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager withView(View view) {
        return (AppRequestManager) Glide.with(view);
    }

    public static AppRequestManager withContext(Context context) {
        return (AppRequestManager) Glide.with(context);
    }
}
