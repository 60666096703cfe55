package store.templet;

import com.tormedex.bean.Store.TempletInfo;

/**
 * Callbacks of the ranking title view.
 */
public interface Phb1Callbacks {

    interface Listener {
        void onTitleClick(TempletInfo info);
    }
}
