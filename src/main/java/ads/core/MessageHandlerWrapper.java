/*
 * Declares Handler-style operations for obtaining, sending, posting and removing messages by
 * what-code or token, plus access to the Looper, with the same method names and parameters as
 * android.os.Handler.
 */
package ads.core;

import android.os.Looper;
import android.os.Message;

public interface MessageHandlerWrapper {
   Message obtainMessage(int what);

   Message obtainMessage(int what, Object obj);

   boolean post(Runnable r);

   boolean sendEmptyMessageAtTime(int what, long uptimeMs);

   boolean hasMessages(int what);

   Message obtainMessage(int what, int arg1, int arg2);

   void removeCallbacksAndMessages(Object r);

   boolean sendEmptyMessage(int what);

   boolean sendMessage(Message msg);

   void removeMessages(int what);

   Looper getLooper();
}
