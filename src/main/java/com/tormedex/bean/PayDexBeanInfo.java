package com.tormedex.bean;

import java.io.Serializable;

/**
 * The pay module part of the init reply ("payDex"); the start-up keeps nothing of it.
 */
public class PayDexBeanInfo implements Serializable {
}
