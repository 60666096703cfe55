package ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.iss.app.IssActivity;
import com.tormedex.event.EventMessage;

/**
 * The base of the main tabs. Its view comes from inflate(), then initView, initData and
 * setListener run on it in that order.
 */
public abstract class BaseFragment extends Fragment {

    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, container, savedInstanceState);
        initView(view);
        initData(view);
        setListener(view);
        return view;
    }

    public abstract View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View view);

    public abstract void initData(View view);

    public abstract void setListener(View view);

    public abstract String getTagName();

    /** The tab's title bar, or null when it has none. */
    public abstract View getTitleView();

    /** Colours the status bar as the hosting page asks. */
    public void setStatusBarColor() {
        if (mActivity instanceof IssActivity) {
            IssActivity page = (IssActivity) mActivity;
            page.getWindow().setStatusBarColor(page.getResources().getColor(page.getStatusBarColor(), null));
        }
    }

    /** Reloads the tab's content; tabs with content to reload override it. */
    public void onRefreshFragment() {
    }

    public void onEventMainThread(EventMessage message) {
    }
}
