/*
 * On any dialog button click, asks the host for an intent and launches it from the host's
 * activity; which button was pressed does not change what is launched.
 */
package ads.core;

import android.content.DialogInterface;
import android.content.Intent;

import adruntime.ActivityHelper;
import adutil.IntentLauncher;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final DialogHost host;

   public DialogClickListener(DialogHost host) {
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intent intent = host.createIntent();
      ActivityHelper.instance();
      IntentLauncher.launch(host.activity, intent);
   }
}
