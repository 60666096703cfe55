/*
 * Hosts a child list with no title view of its own: its data step puts a fresh MainRankFragment
 * into fragment_container, and each resume resets the status bar color.
 */
package ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.ishugui.R;

public class MainTypeFragment extends BaseFragment {

    public long lastRefreshTime = 0;

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public String getTagName() {
        return "MainTypeFragment";
    }


    @Override
    public View inflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_rank, container, false);
    }


    @Override
    public void initData(View view) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (transaction != null) {
            // commitAllowingStateLoss lets the swap go through even after the host has saved its
            // state, though the change can be lost if that state is restored. Each call replaces
            // whatever child was there before.
            transaction.replace(R.id.fragment_container, new MainRankFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor();
    }
}
