// Stand-in for a Play Billing Library log message that is only used as a field value.
package com.google.android.gms.internal.play_billing;

import app.serial.GeneratedMessageLite;

public final class CallChunk extends GeneratedMessageLite {
}
