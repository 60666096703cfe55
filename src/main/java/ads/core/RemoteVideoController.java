/*
 * A video controller with no video behind it. Every playback query and command throws a
 * RemoteException, which the helper throws unchecked, past signatures that do not declare it, so
 * callers receive a checked exception they cannot catch by name without a wider catch. The
 * lifecycle callbacks are the only state, and they are both read and written while holding lock,
 * even though the field is also volatile.
 */
package ads.core;

import android.os.RemoteException;

import app.ads.binder.BaseVideoController;
import app.ads.binder.VideoLifecycleCallbacks;

public final class RemoteVideoController extends BaseVideoController {
   /**
    * Guards reads and writes of callbacks.
    */
   public final Object lock = new Object();
   public volatile VideoLifecycleCallbacks callbacks;

   @Override
   public final float getDuration() {
      // The throw keyword only satisfies the compiler; rethrow itself throws, so this method never
      // returns normally.
      throw rethrow(new RemoteException());
   }

   @Override
   public final boolean hasVideoContent() {
      throw rethrow(new RemoteException());
   }

   @Override
   public final void mute(boolean muted) {
      throw rethrow(new RemoteException());
   }

   @Override
   public final float getAspectRatio() {
      throw rethrow(new RemoteException());
   }

   @Override
   public final int getPlaybackState() {
      throw rethrow(new RemoteException());
   }

   @Override
   public final VideoLifecycleCallbacks getCallbacks() {
      synchronized (lock) {
         return callbacks;
      }
   }

   @Override
   public final void play() {
      throw rethrow(new RemoteException());
   }

   @Override
   public final void pause() {
      throw rethrow(new RemoteException());
   }

   @Override
   public final void setCallbacks(VideoLifecycleCallbacks callbacks) {
      synchronized (lock) {
         this.callbacks = callbacks;
      }
   }

   @Override
   public final void stop() {
      throw rethrow(new RemoteException());
   }

   @Override
   public final boolean isMuted() {
      throw rethrow(new RemoteException());
   }

   @Override
   public final float getCurrentTime() {
      throw rethrow(new RemoteException());
   }

   @Override
   public final boolean isPlaying() {
      throw rethrow(new RemoteException());
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast has no runtime check, so the original RemoteException goes out unchanged.
      throw (T) thrown;
   }
}
