package host;

import android.content.Context;

/**
 * A page that shows a loading dialog and messages.
 */
public interface LoadingDialogHost {

    void dismissDialog();

    void showDialog(CharSequence message);

    void showDialogByType(int type);

    void showMessage(String msg);

    void showMessage(int resId);

    Context getContext();

    /** The page's name for the page stack and the logs; null means the class's simple name. */
    default String getTagName() {
        return null;
    }
}
