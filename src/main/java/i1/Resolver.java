package i1;

import android.view.View;

import k1.PageContent;
import k1.ReaderConfig;

/** The reader as its engine sees it: the page shown, and the modes of the page-turn layer. */
public interface Resolver {

    /** Shows this page. */
    void updatePage(ReaderConfig config, PageContent pageContent);

    void nextPage();

    View getPageView();

    boolean isPageReadyFlag();

    /** Shows the page of the char being read aloud; false clears the selection too. */
    boolean setSelecting(boolean selecting);

    /** The page-turn layer shows over the page and takes its touches. */
    void enterAnimMode();

    void exitAnimMode();

    boolean setAnimEnabled(boolean enabled);
}
