package com.tormedex.view;

/**
 * The states of a paged list: PageState for loading its next page, ScrollState for a page flip.
 */
public final class PageView {

    private PageView() {
    }

    public enum PageState {
        LOADING, FAILED, NO_MORE
    }

    public enum ScrollState {
        IDLE, DRAGGING, SETTLING
    }
}
