package com.tormedex.bean.search;

import com.tormedex.bean.SimpleBookInfo;

/**
 * A book of a topic recommended on the search page.
 */
public class SpecialRecommendItem extends SimpleBookInfo {
}
