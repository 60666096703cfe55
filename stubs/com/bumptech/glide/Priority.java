// Stand-in for Glide's Priority: the order in which requests are started.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
