package com.tormedex.bean;

import java.io.Serializable;

/**
 * The main screen's tabs, as the JSON text the server sent.
 */
public class MainTabBeanInfo implements Serializable {

    public String tabJson;
}
