package com.tormedex.bean;

import java.io.Serializable;

/**
 * The reading labels the guide offers a new user, as the JSON text the server sent.
 */
public class ReadLabelBeanInfo implements Serializable {

    public String readLabeJson;
}
