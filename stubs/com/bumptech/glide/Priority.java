package com.bumptech.glide;

// Stand-in for Glide's Priority: the order in which requests are started.
public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
