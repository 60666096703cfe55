package store.templet;

import com.tormedex.bean.Store.TempletInfo;

/**
 * Callbacks of the xm0 head view.
 */
public interface Xm0Callbacks {

    interface Listener {
        void onTitleClick(TempletInfo info);
    }
}
