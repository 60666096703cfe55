package com.tormedex.bean.search;

import com.tormedex.bean.SimpleBookInfo;

/**
 * A book of the search page's carousel.
 */
public class SowingBookInfo extends SimpleBookInfo {
}
