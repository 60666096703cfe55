// Stand-in for the Adjust attribution SDK: with no attribution service there is no Adjust id yet.
package com.adjust.sdk;

public final class Adjust {

    private Adjust() {
    }

    public static String getAdid() {
        return null;
    }
}
