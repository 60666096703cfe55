// Stand-in for a Play Billing Library type that is only taken as a Transformer's input.
package com.google.android.gms.internal.play_billing;

public final class TransformInput {
}
