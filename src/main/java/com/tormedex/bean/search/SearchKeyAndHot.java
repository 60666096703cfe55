package com.tormedex.bean.search;

import java.io.Serializable;

/**
 * A hot search key.
 */
public class SearchKeyAndHot implements Serializable {

    public String key;
}
