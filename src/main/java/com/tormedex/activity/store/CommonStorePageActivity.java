/*
 * Shows a store channel page whose template data comes from a presenter and is drawn by an
 * embedded StoreChannelFragment. The caller passes type, id and title as intent extras. initView
 * binds the views, and initData then adds the fragment, reads the extras and starts the first
 * request, so initView must run first. The presenter reports back through setTempletDatas,
 * showEmptyView or showNoNetView. contentId and type are shared by the request and the bind, and
 * type "6" swaps the given id for a stored VIP channel id.
 */
package com.tormedex.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormedex.AbsSkinActivity;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.view.DianZhongCommonTitle;
import com.tormedex.view.DianzhongDefaultView;
import com.ishugui.R;
import com.iss.app.IssActivity;

import app.prefs.UserPrefs;

import contract.StorePageView;

import presenter.StorePagePresenter;

import toast.ToastUtils;

import fragment.StoreChannelFragment;

import java.util.List;

public class CommonStorePageActivity extends AbsSkinActivity  implements StorePageView {

    private DianZhongCommonTitle mTitle;
    private LinearLayout mLinearLayoutLoading;
    private StorePagePresenter mPresenter;
    private DianzhongDefaultView mViewNoNet;
    private FrameLayout mContent;
    private StoreChannelFragment mFragment;
    private String contentId;
    private String type;
    /**
     * Time in milliseconds of the last accepted retry click; starting at 0 lets the first click
     * through.
     */
    private long clickDelayTime = 0;
    private static final String TAG = "CommonStorePageActivity";

    /**
     * Opens the store page for the given type, id and title.
     */
    public static void launch(Activity activity, String type, String id, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, CommonStorePageActivity.class);
        // These extra keys must match the ones initData reads back.
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        IssActivity.showActivity(activity);
    }

    @Override
    public void hideLoadding() {
        // Called after data binds; the null check covers a call made before initView has bound the
        // view.
        if (mLinearLayoutLoading != null && mLinearLayoutLoading.getVisibility() == View.VISIBLE) {
            mLinearLayoutLoading.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        super.initData();
        setSwipeBackEnable(false);
        // Created before requestVipContent runs below, which uses mPresenter without a null check.
        mPresenter = new StorePagePresenter(this);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager != null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if (transaction != null) {
                // setTempletDatas calls mFragment without a null check, so the fragment is created
                // and committed before any request starts.
                mFragment = new StoreChannelFragment();
                transaction.add(R.id.fragment_content, mFragment, "channel");
                transaction.commit();
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                // The title is only replaced when the extra is non-empty; otherwise the layout's
                // own title stays.
                mTitle.setTitle(title);
            }
            // For type "6" this value is overwritten in requestVipContent by the stored VIP
            // channel id.
            contentId = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
            requestVipContent();
        }
    }

    @Override
    public void initView() {
        super.initView();
        mTitle = findViewById(R.id.commontitle);
        mLinearLayoutLoading = findViewById(R.id.linearlayout_loading);
        mViewNoNet = findViewById(R.id.defaultview_nonet);
        mContent = findViewById(R.id.fragment_content);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonstorepage);
    }


    /**
     * Worked cases: type "6" with stored id "123" sends requestData("123", pref, ""). Type "6"
     * with an empty stored id sends that empty id with type "6". Any other type sends the intent
     * id and type unchanged.
     */
    public void requestVipContent() {
        // Type "6" takes its id from the stored VIP channel id
        if ("6".equals(type)) {
            contentId = UserPrefs.getInstance(getContext()).getVipChannelId();
            if (!TextUtils.isEmpty(contentId)) {
                mPresenter.requestData(contentId, UserPrefs.getInstance(getContext()).getPersonReadPref(), "");
            } else {
                mPresenter.requestData(contentId, UserPrefs.getInstance(getContext()).getPersonReadPref(), type);
            }
        } else {
            mPresenter.requestData(contentId, UserPrefs.getInstance(getContext()).getPersonReadPref(), type);
        }
    }


    @Override
    public void setListener() {
        super.setListener();
        mTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewNoNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated clicks within one second
                long clickTime = System.currentTimeMillis();
                // With the last accepted click at 5000 ms, a click at 5800 is ignored (800 <
                // 1000). A click at 6000 is accepted and becomes the new baseline.
                if (clickTime - clickDelayTime >= 1000) {
                    // The retry asks as the first load did, an empty type for a stored VIP channel.
                    requestVipContent();
                    clickDelayTime = clickTime;
                }
            }
        });
    }

    @Override
    public void setTempletDatas(List<TempletInfo> templetInfoList) {
        // This matches the condition in requestVipContent, so a page loaded by VIP channel id is
        // bound under type "10". Every other case keeps the original type.
        if ("6".equals(type) && !TextUtils.isEmpty(contentId)) {
            mFragment.bindTempletData(contentId, "10", templetInfoList, true, "nsc_common_store");
        } else {
            mFragment.bindTempletData(contentId, type, templetInfoList, true, "nsc_common_store");
        }

        // On success the loader and error view are hidden and the content frame is shown, so later
        // empty or no-net callbacks stop changing the screen.
        hideLoadding();
        if (mViewNoNet != null && mViewNoNet.getVisibility() == View.VISIBLE) {
            mViewNoNet.setVisibility(View.GONE);
        }

        if (mContent != null && mContent.getVisibility() != View.VISIBLE) {
            mContent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showEmptyView() {
        // Only acts while the content frame is hidden. An empty result after content is already
        // shown leaves that content in place.
        if (mContent != null && mContent.getVisibility() != View.VISIBLE) {
            mViewNoNet.setImageviewMark(R.drawable.ic_default_empty);
            mViewNoNet.settextViewTitle(getActivity().getString(R.string.string_store_empty));
            mViewNoNet.setTextviewOper(getActivity().getString(R.string.string_store_oper));

            if (mViewNoNet != null && mViewNoNet.getVisibility() != View.VISIBLE) {
                mViewNoNet.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showNoNetView() {
        // Same guard as the empty view. Clicking this view runs the throttled retry set in
        // setListener.
        if (mContent != null && mContent.getVisibility() != View.VISIBLE) {
            mViewNoNet.setImageviewMark(R.drawable.ic_default_nonet);
            mViewNoNet.settextViewTitle(getActivity().getString(R.string.string_nonetconnect));
            mViewNoNet.setTextviewOper(getActivity().getString(R.string.string_reference));
            if (mViewNoNet != null && mViewNoNet.getVisibility() != View.VISIBLE) {
                mViewNoNet.setVisibility(View.VISIBLE);
            }
        }

    }

    public void showToastMsg(final String msg) {

        Activity activity = getActivity();
        if (activity != null) {
            // The toast is posted to the UI thread, so this method may be called from any thread
            // while the activity exists.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(msg);
                }
            });
        }
    }

    @Override
    public String getTagName() {
        // Returns the fixed class tag as this screen's name.
        return TAG;
    }

}
