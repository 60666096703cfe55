// Stand-in for the operator ids of Firebase measurement's script interpreter.
package com.google.android.gms.internal.measurement;

public enum zzbv {
    EQUALS,
    GREATER_THAN,
    GREATER_THAN_EQUALS,
    IDENTITY_EQUALS,
    IDENTITY_NOT_EQUALS,
    LESS_THAN,
    LESS_THAN_EQUALS,
    NOT_EQUALS
}
