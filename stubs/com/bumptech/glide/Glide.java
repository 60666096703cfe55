// Stand-in for Glide's entry point: one request manager per fragment, per activity, and one for the application.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory;

import java.util.Map;
import java.util.WeakHashMap;

public class Glide {
    private static Glide glide;
    private final RequestManagerFactory factory;
    private final Map<Object, RequestManager> managers = new WeakHashMap<>();

    /**
     * Like Glide's annotation-generated module, the app's generated request-manager factory is
     * found by name; without it plain request managers are built.
     */
    private Glide() {
        RequestManagerFactory found;
        try {
            found = (RequestManagerFactory) Class.forName("app.glide.AppRequestManagerFactory")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            found = RequestManager::new;
        }
        factory = found;
    }

    private static synchronized Glide get() {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    /** The manager of the activity that the context belongs to, or else the application's. */
    public static RequestManager with(Context context) {
        Context owner = context;
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper
                && ((ContextWrapper) owner).getBaseContext() != null) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        Context managed = owner instanceof Activity ? owner : context.getApplicationContext();
        return get().managerFor(managed, managed);
    }

    public static RequestManager with(Fragment fragment) {
        return get().managerFor(fragment, fragment.getContext());
    }

    /** The manager of the view's activity; a view inside a fragment gets the activity's too. */
    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    /** Lifecycles are not followed: nothing here starts a load. */
    private synchronized RequestManager managerFor(Object owner, Context context) {
        return managers.computeIfAbsent(owner, key -> factory.build(this, null, null, context));
    }
}
