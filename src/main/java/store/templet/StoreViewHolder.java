/*
 * Wraps any one of many store item views in a single RecyclerView holder type and forwards section
 * data to it. The constructor tests itemView against a chain of view classes and stores it in the
 * first matching typed field, leaving every other view field null. Each bind or set method then
 * talks only to its own field. Most return quietly when that field is null, but several call it
 * directly, so those must only be used on a holder built from the matching view. lastClickTime
 * throttles the click listener installed by bindCommenSingleBook across rebinds.
 */
package store.templet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormedex.bean.Store.SubTempletInfo;
import com.tormedex.bean.Store.TempletInfo;
import com.tormedex.bean.Store.VipInfo;
import com.tormedex.view.CommenSingleBookView;
import com.tormedex.view.PageView.PageState;
import com.tormedex.view.store.Bn0View;
import com.tormedex.view.store.Db1View;
import com.tormedex.view.store.LD0View;
import com.tormedex.view.store.ModuleItemView;
import com.tormedex.view.store.Phb1ItemView;
import com.tormedex.view.store.Phb1TitleView;
import com.tormedex.view.store.PhbView;
import com.tormedex.view.store.Pw1View;
import com.tormedex.view.store.SigleBooKViewV;
import com.tormedex.view.store.SigleBooKViewVH;
import com.tormedex.view.store.SigleBooKViewVSj9;
import com.tormedex.view.store.SigleBooKViewVSmall;
import com.tormedex.view.store.SigleSmallBooKViewH;
import com.tormedex.view.store.Sj12View;
import com.tormedex.view.store.Sj13View;
import com.tormedex.view.store.Sj3View;
import com.tormedex.view.store.SjChangeTitleView;
import com.tormedex.view.store.SjFlowView;
import com.tormedex.view.store.SjMoreTitleView;
import com.tormedex.view.store.VipStoreView;
import com.tormedex.view.store.Xm0HTView;
import com.tormedex.view.store.XmTitleView;
import com.tormedex.view.store.ZT01View;
import com.tormedex.view.store.ZT3View;
import com.tormedex.view.store.ZT4View;
import com.tormedex.view.store.ZT6View;
import com.tormedex.view.store.ZT7View;
import com.tormedex.view.store.Zs0View;
import com.tormedex.view.store.Zt02View;
import com.tormedex.view.store.Zt03View;
import com.tormedex.view.store.Zt11View;
import com.tormedex.view.store.Zt5View;

import presenter.StorePresenter;

import java.util.ArrayList;

public class StoreViewHolder extends RecyclerView.ViewHolder {

    /**
     * At most one of the view fields below is non-null per holder; which one depends on the class
     * of itemView passed to the constructor.
     */
    public Bn0View bannerView;

    public Db1View cardView;

    public ModuleItemView moduleView;

    public Pw1View pwView;

    public ZT01View zt01View;

    public Zt02View zt02View;
    public Zt03View zt03View;

    public SjMoreTitleView moreTitleView;
    public SigleBooKViewV bookVView;
    public SigleBooKViewVSj9 bookVSj9View;
    public SigleBooKViewVSmall bookVSmallView;
    public Sj3View sj3View;

    public SjChangeTitleView changeTitleView;

    public XmTitleView xmTitleView;

    public Xm0HTView xm0HtView;

    public LD0View pageStateView;

    public VipStoreView vipView;

    public Zt11View zt11View;

    public CommenSingleBookView commenSingleBookView;

    /**
     * Time in milliseconds of the last accepted click on commenSingleBookView. It lives as long as
     * the holder, so it also throttles clicks across rebinds of a recycled holder.
     */
    public long lastClickTime = 0;

    public PhbView phbView;

    public SigleSmallBooKViewH smallHView;

    public SigleBooKViewVH bookVHView;

    public ZT3View zt3View;

    public ZT4View zt4View;

    public Zt5View zt5View;

    public ZT6View zt6View;

    public ZT7View zt7View;

    public Sj12View sj12View;

    public Sj13View sj13View;

    public Zs0View zs0View;

    public SjFlowView flowView;

    public Phb1TitleView phb1TitleView;

    public Phb1ItemView phb1ItemView;

    /**
     * itemView goes to RecyclerView.ViewHolder before the type tests, so the holder's itemView is
     * set whichever branch matches.
     */
    public StoreViewHolder(View itemView) {
        super(itemView);
        if (itemView != null) {
            // Order matters: the first instanceof that matches wins, so if one listed class
            // extends another it lands in the earlier field. A view matching none of these leaves
            // all fields null, and every guarded bind method then does nothing.
            if (itemView instanceof Bn0View) {
                bannerView = (Bn0View) itemView;
            } else if (itemView instanceof Db1View) {
                cardView = (Db1View) itemView;
            } else if (itemView instanceof ModuleItemView) {
                moduleView = (ModuleItemView) itemView;
            } else if (itemView instanceof Pw1View) {
                pwView = (Pw1View) itemView;
            } else if (itemView instanceof ZT01View) {
                zt01View = (ZT01View) itemView;
            } else if (itemView instanceof Zt02View) {
                zt02View = (Zt02View) itemView;
            } else if (itemView instanceof Zt03View) {
                zt03View = (Zt03View) itemView;
            } else if (itemView instanceof SjMoreTitleView) {
                moreTitleView = (SjMoreTitleView) itemView;
            } else if (itemView instanceof SigleBooKViewV) {
                bookVView = (SigleBooKViewV) itemView;
            } else if (itemView instanceof SigleBooKViewVSj9) {
                bookVSj9View = (SigleBooKViewVSj9) itemView;
            } else if (itemView instanceof SigleBooKViewVSmall) {
                bookVSmallView = (SigleBooKViewVSmall) itemView;
            } else if (itemView instanceof Sj3View) {
                sj3View = (Sj3View) itemView;
            } else if (itemView instanceof SjChangeTitleView) {
                changeTitleView = (SjChangeTitleView) itemView;
            } else if (itemView instanceof XmTitleView) {
                xmTitleView = (XmTitleView) itemView;
            } else if (itemView instanceof Xm0HTView) {
                xm0HtView = (Xm0HTView) itemView;
            } else if (itemView instanceof LD0View) {
                pageStateView = (LD0View) itemView;
            } else if (itemView instanceof VipStoreView) {
                vipView = (VipStoreView) itemView;
            } else if (itemView instanceof Zt11View) {
                zt11View = (Zt11View) itemView;
            } else if (itemView instanceof CommenSingleBookView) {
                commenSingleBookView = (CommenSingleBookView) itemView;
            } else if (itemView instanceof PhbView) {
                phbView = (PhbView) itemView;
            } else if (itemView instanceof SigleSmallBooKViewH) {
                smallHView = (SigleSmallBooKViewH) itemView;
            } else if (itemView instanceof SigleBooKViewVH) {
                bookVHView = (SigleBooKViewVH) itemView;
            } else if (itemView instanceof ZT3View) {
                zt3View = (ZT3View) itemView;
            } else if (itemView instanceof ZT4View) {
                zt4View = (ZT4View) itemView;
            } else if (itemView instanceof Zt5View) {
                zt5View = (Zt5View) itemView;
            } else if (itemView instanceof ZT6View) {
                zt6View = (ZT6View) itemView;
            } else if (itemView instanceof ZT7View) {
                zt7View = (ZT7View) itemView;
            } else if (itemView instanceof Sj12View) {
                sj12View = (Sj12View) itemView;
            } else if (itemView instanceof Sj13View) {
                sj13View = (Sj13View) itemView;
            } else if (itemView instanceof Zs0View) {
                zs0View = (Zs0View) itemView;
            } else if (itemView instanceof SjFlowView) {
                flowView = (SjFlowView) itemView;
            } else if (itemView instanceof Phb1TitleView) {
                phb1TitleView = (Phb1TitleView) itemView;
            } else if (itemView instanceof Phb1ItemView) {
                phb1ItemView = (Phb1ItemView) itemView;
            }
        }
    }

    /**
     * Like most methods here, this does nothing unless the holder was built from the matching
     * view.
     */
    public void bindBanner(TempletInfo info, int storePosition) {
        if (bannerView != null) {
            bannerView.bindData(info, storePosition);
        }
    }

    /**
     * 本方法不做presenter的null检查
     */
    public void bindModule(SubTempletInfo info, StorePresenter presenter, TempletInfo parentInfo, int storePosition, int subPosition) {
        if (moduleView != null) {
            moduleView.bindData(presenter, info, parentInfo, storePosition, subPosition);
        }
    }

    /**
     * No null check: the holder must wrap an SjFlowView or this throws NullPointerException.
     */
    public void bindFlow(SubTempletInfo subTempletInfo, TempletInfo parentInfo, StorePresenter presenter, int storePosition, int sectionIndex, int channelIndex) {
        flowView.setTempletPresenter(presenter);
        flowView.bindData(subTempletInfo, parentInfo, storePosition, sectionIndex, channelIndex);
    }

    /**
     * Unchecked: requires an Xm0HTView holder.
     */
    public void bindXm0Ht(TempletInfo info, Xm0Callbacks.Listener listener) {
        xm0HtView.bindData(info, listener);
    }

    /**
     * Unchecked: requires an LD0View holder.
     */
    public void setPageState(PageState pageState) {
        pageStateView.setState(pageState);
    }

    public void bindXmTitle(TempletInfo info, int storePosition, int sectionIndex) {
        if (xmTitleView != null) {
            xmTitleView.bindData(info, storePosition, sectionIndex);
        }
    }

    public void bindZs0(TempletInfo info, SubTempletInfo subInfo, int row, int storePosition) {
        if (zs0View != null) {
            zs0View.bindData(info, subInfo, row, storePosition);
        }
    }

    /**
     * The Zt01, Zt02, Zt03, Zt4, Zt7, Zt11 and Sj12 binders share one shape: the template, one
     * sub-item, userSex and the store position, passed straight through.
     */
    public void bindZt03(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        if (zt03View != null) {
            zt03View.bindData(info, subInfo, userSex, storePosition);
        }
    }

    public void bindZt02(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        if (zt02View != null) {
            zt02View.bindData(info, subInfo, userSex, storePosition);
        }
    }

    /**
     * Replaces the title view's click handler; PagedChannelSectionBuilder uses it to advance
     * pages.
     */
    public void setChangeTitleClickListener(View.OnClickListener onClickListener) {
        if (changeTitleView != null) {
            changeTitleView.setClickListener(onClickListener);
        }
    }

    public void bindZt01(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        if (zt01View != null) {
            zt01View.bindData(info, subInfo, userSex, storePosition);
        }
    }

    public void bindZt11(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        if (zt11View != null) {
            zt11View.bindData(info, subInfo, userSex, storePosition);
        }
    }

    public void bindZt7(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        if (zt7View != null) {
            zt7View.bindData(info, subInfo, userSex, storePosition);
        }
    }

    /**
     * The presenter is set on the VIP view even when no data ends up bound. isFirstVip shows the
     * default content; otherwise the data comes from the first entry of
     * parentModule.getValidChannels().
     */
    public void bindVipStore(TempletInfo parentModule, boolean isFirstVip, StorePresenter presenter) {
        if (vipView != null) {
            vipView.setTempletPresenter(presenter);
            if (isFirstVip) {
                vipView.bindDefault();
            } else {
                // A null module, an empty channel list, a null first channel or a missing vipInfo
                // each leave the view with only the presenter set.
                if (parentModule == null) {
                    return;
                }
                // Only index 0 is used; any further channels are ignored.
                ArrayList<SubTempletInfo> datas = parentModule.getValidChannels();
                if (datas != null && datas.size() > 0) {
                    SubTempletInfo subTempletInfo = datas.get(0);
                    if (subTempletInfo != null) {
                        VipInfo vipInfo = subTempletInfo.vipInfo;
                        if (vipInfo != null) {
                            vipView.bindData(vipInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener is handed to the view as is; this holder keeps no reference to it.
     */
    public void bindPhb1Title(TempletInfo info, Phb1Callbacks.Listener listener, int storePosition) {
        if (phb1TitleView != null) {
            phb1TitleView.bindData(info, listener, storePosition);
        }
    }

    public void bindSj12(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        if (sj12View != null) {
            sj12View.bindData(info, subInfo, userSex, storePosition);
        }
    }

    public void bindPw1(TempletInfo info) {
        if (pwView != null) {
            pwView.bindData(info);
        }
    }

    public void bindPhb(TempletInfo info) {
        if (phbView != null) {
            phbView.bindData(info);
        }
    }

    /**
     * Unchecked: requires a SigleBooKViewVSmall holder.
     */
    public void bindBookVSmall(SubTempletInfo info, TempletInfo parentInfo, StorePresenter presenter, boolean isVip, int storePosition, int sectionIndex, int channelIndex) {
        bookVSmallView.setTempletPresenter(presenter);
        bookVSmallView.bindData(info, parentInfo, isVip, storePosition, sectionIndex, channelIndex);
    }

    /**
     * Unchecked. bindData receives parentInfo before the sub-item, the reverse of this method's
     * own parameter order.
     */
    public void bindSj3(SubTempletInfo info, TempletInfo parentInfo, StorePresenter presenter, int storePosition, int sectionIndex, int channelIndex) {
        sj3View.setTempletPresenter(presenter);
        sj3View.bindData(parentInfo, info, storePosition, sectionIndex, channelIndex);
    }

    /**
     * Unchecked: requires an SjChangeTitleView holder.
     */
    public void bindChangeTitle(TempletInfo info) {
        changeTitleView.bindData(info);
    }

    public void bindZt3(TempletInfo info, int userSex, int storePosition) {
        if (zt3View != null) {
            zt3View.bindData(info, userSex, storePosition);
        }
    }

    public void bindDb1(TempletInfo info, int storePosition, int sectionIndex) {
        if (cardView != null) {
            cardView.bindData(info, storePosition, sectionIndex);
        }
    }

    /**
     * Binds only the first item of info.items and makes the whole view open it on click. Does
     * nothing if the holder isn't a CommenSingleBookView, info is null, the item list is empty, or
     * its first entry is null.
     */
    public void bindCommenSingleBook(final TempletInfo info, final StorePresenter presenter, final boolean isFirstPicture, final int storePosition, final int resSubId) {
        if (commenSingleBookView == null || info == null) {
            return;
        }
        // infos and info.items are the same list; the size check guards the get(0) below.
        final ArrayList<SubTempletInfo> infos = info.items;
        if (infos != null && infos.size() > 0) {
            final SubTempletInfo subTempletInfo = info.items.get(0);
            if (subTempletInfo != null) {
                commenSingleBookView.bindData(info, subTempletInfo, storePosition, resSubId);
                // Each bind replaces the previous listener. It captures this call's info, item and
                // flags, so a recycled holder opens the item it was last bound to.
                commenSingleBookView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long nowTime = System.currentTimeMillis();
                        // ignore repeated clicks within 500 ms
                        if (nowTime - lastClickTime > 500L) {
                            // The timestamp is recorded before the presenter calls, so the 500 ms
                            // window starts even if one of them throws.
                            lastClickTime = nowTime;

                            // Logs the position first, then opens the item, then logs a click
                            // event chosen by isFirstPicture: event 9/1006 with the item id, or
                            // template event 6/1006 with info and the id.
                            presenter.logPosition(info, resSubId, subTempletInfo, storePosition, "3");
                            presenter.openItem(subTempletInfo);
                            if (isFirstPicture) {
                                presenter.logEvent(9, 1006, subTempletInfo.id);
                            } else {
                                presenter.logTempletEvent(6, 1006, info, subTempletInfo.id);
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Unchecked: requires a SigleBooKViewVH holder, as created by SingleBookAdapter.
     */
    public void bindBookVH(SubTempletInfo info, TempletInfo parentInfo, StorePresenter presenter, int storePosition, int sectionIndex, int channelIndex) {
        bookVHView.setTempletPresenter(presenter);
        bookVHView.bindData(info, parentInfo, storePosition, sectionIndex, channelIndex);
    }

    public void bindZt4(TempletInfo info, SubTempletInfo subInfo, int userSex, int storePosition) {
        if (zt4View != null) {
            zt4View.bindData(info, subInfo, userSex, storePosition);
        }
    }

    /**
     * Unchecked: requires an SjMoreTitleView holder.
     */
    public void bindSjMoreTitle(TempletInfo info, int storePosition, int sectionIndex) {
        moreTitleView.bindData(info, storePosition, sectionIndex);
    }

    public void bindPhb1Item(TempletInfo info, SubTempletInfo subTempletInfo, int resSubId, int storePosition) {
        if (phb1ItemView != null) {
            phb1ItemView.bindData(info, subTempletInfo, resSubId, storePosition);
        }
    }

    public void bindZt5(TempletInfo info, int userSex, int storePosition) {
        if (zt5View != null) {
            zt5View.bindData(info, userSex, storePosition);
        }
    }

    /**
     * Unchecked: requires a SigleBooKViewVSj9 holder; resSubId is passed before sectionIndex.
     */
    public void bindBookVSj9(SubTempletInfo info, TempletInfo parentInfo, StorePresenter presenter, boolean isVip, int storePosition, int resSubId, int sectionIndex) {
        bookVSj9View.setTempletPresenter(presenter);
        bookVSj9View.bindData(info, parentInfo, isVip, storePosition, resSubId, sectionIndex);
    }

    public void bindSj13(TempletInfo info, int storePosition) {
        if (sj13View != null) {
            sj13View.bindData(info, storePosition);
        }
    }

    /**
     * Unchecked: requires a SigleBooKViewV holder.
     */
    public void bindBookV(SubTempletInfo info, TempletInfo parentInfo, StorePresenter presenter, boolean isVip, int storePosition, int resSubId, int channelIndex) {
        bookVView.setTempletPresenter(presenter);
        bookVView.bindData(info, parentInfo, isVip, storePosition, resSubId, channelIndex);
    }

    public void bindZt6(TempletInfo info, int userSex, int storePosition) {
        if (zt6View != null) {
            zt6View.bindData(info, userSex, storePosition);
        }
    }

    /**
     * Unchecked: requires a SigleSmallBooKViewH holder; bindData takes parentInfo first, then the
     * sub-item.
     */
    public void bindSmallBookH(SubTempletInfo subTempletInfo, TempletInfo parentInfo, StorePresenter presenter, int position, int columnCount, int resSubId) {
        smallHView.setTempletPresenter(presenter);
        smallHView.bindData(parentInfo, subTempletInfo, position, columnCount, resSubId);
    }
}
