// Stand-in for AndroidX Fragment: created, given a view in its container, started, resumed and
// torn down in step with its manager's host; its child fragments follow it.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    FragmentManager manager;
    int containerId;
    String tag;
    private int state = INITIALIZING;
    private View view;
    private FragmentManager children;
    private Bundle arguments;
    private boolean userVisibleHint = true;

    public final FragmentActivity getActivity() {
        return manager == null ? null : manager.activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public View getView() {
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        return manager != null && state >= CREATED;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public final FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(getActivity(), this);
            children.state = state;
        }
        return children;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Steps up or down to the target state; the view waits until its container exists. */
    void moveTo(int target) {
        while (state < target) {
            if (state == INITIALIZING) {
                onAttach(getActivity());
                // Saved state is always null here, unlike AndroidX, which passes the saved bundle
                // when a fragment is recreated.
                onCreate(null);
            } else if (state == CREATED) {
                ViewGroup container = containerId == 0 ? null : manager.findContainer(containerId);
                // A missing container makes the fragment wait here until a later dispatch, unlike
                // AndroidX, which throws because no view is found for the id.
                if (containerId != 0 && container == null) {
                    return;
                }
                view = onCreateView(LayoutInflater.from(getActivity()), container, null);
                if (view != null) {
                    if (container != null) {
                        container.addView(view);
                    }
                    onViewCreated(view, null);
                }
            } else if (state == VIEW_CREATED) {
                onStart();
            } else {
                onResume();
            }
            state++;
            if (children != null) {
                children.dispatch(state);
            }
        }
        while (state > target) {
            if (children != null) {
                children.dispatch(state - 1);
            }
            if (state == RESUMED) {
                onPause();
            } else if (state == STARTED) {
                onStop();
            } else if (state == VIEW_CREATED) {
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
            } else {
                onDestroy();
                onDetach();
            }
            state--;
        }
    }
}
