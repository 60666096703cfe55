// Stand-in for Play services' object wrapper (IObjectWrapper): an object handed across the binder.
package wrapper;

import android.os.IInterface;

public interface AdWebView extends IInterface {}
