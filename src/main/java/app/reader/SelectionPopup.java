/*
 * Shows a bubble menu of line, share, copy and note actions beside selected reader text, and
 * forwards the tapped action to the host's ReaderListener. It has two entry points.
 * showForSelection handles a stored DzSelection and sets mode 2, so the line button reads as
 * clear. showForChars handles a live character selection and sets mode 1. Both re-measure the
 * content after toggling the share controls, so that positionPopup works from the current size.
 * onClick then gathers text and offsets according to mode, and notifyPopClick turns the button id
 * into an action code.
 */
package app.reader;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dz.reader.R;
import com.tormedex.reader.model.AkDocInfo;
import com.tormedex.reader.model.DzSelection;
import com.tormedex.reader.widget.BubbleLinearLayout;

import java.util.List;

import o1.ReaderListener;

import p1.CharPosition;

/**
 * 文本选中后弹出的操作菜单
 */
public class SelectionPopup extends PopupWindow implements View.OnClickListener {

    public ReaderHost host;
    public BubbleLinearLayout contentView;
    public TextView lineButton;
    public TextView shareButton;
    public ImageView shareIcon;
    /**
     * mode 1 means a live character selection and 2 a stored selection; popupWidth and popupHeight
     * come from the last measureView call.
     */
    public int mode, popupWidth, popupHeight;
    /**
     * Set only by showForSelection and read by onClick only when mode is not 1; showForChars
     * leaves any earlier value in place.
     */
    public DzSelection selection;

    public SelectionPopup(ReaderHost host) {
        super(host.getContext());

        this.host = host;

        contentView = (BubbleLinearLayout) LayoutInflater.from(host.getContext()).inflate(R.layout.pop_select, null);
        // Measured at once so that popupWidth and popupHeight are known before the first show.
        measureView(contentView);
        setContentView(contentView);
        // A transparent ColorDrawable, so only the bubble layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        lineButton = contentView.findViewById(R.id.textView_line);
        shareButton = contentView.findViewById(R.id.textView_share);
        shareIcon = contentView.findViewById(R.id.imageView_share);
        lineButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        contentView.findViewById(R.id.textView_copy).setOnClickListener(this);
        contentView.findViewById(R.id.textView_note).setOnClickListener(this);
    }

    public void showForSelection(final DzSelection s) {
        selection = s;
        // PopupWindow.showAtLocation does nothing while the window is showing, so it is dismissed
        // first to let the new position take effect.
        if (isShowing()) {
            dismiss();
        }

        // Hiding or showing the share controls changes the content size, so each branch
        // re-measures before positioning.
        if (host.getReaderListener().getShareSupport()) {
            shareIcon.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            measureView(contentView);
        } else {
            shareIcon.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            measureView(contentView);
        }

        updateMode(2);

        // The host returns the selection's first and last characters as bounds[0] and bounds[1].
        CharPosition[] bounds = host.getSelectionBounds(selection);
        positionPopup(bounds[0], bounds[1]);
    }

    public final void updateMode(int m) {
        mode = m;
        // Any mode other than 2 shows the label for adding a line.
        if (mode != 2) {//划线
            lineButton.setText(host.getContext().getResources().getString(R.string.reader_popup_menu_line));
        } else {//取消划线
            lineButton.setText(host.getContext().getResources().getString(R.string.reader_popup_menu_clear));
        }
    }

    /**
     * Prefers below the end character, then above the start character, then the vertical middle,
     * and keeps a margin of 1.5 popup heights. With view height 1920 and popupHeight 100,
     * end.bottom 1700 gives 1850 < 1920, so the popup shows at y 1700. With end.bottom 1800 and
     * start.top 500, it shows above at y 400 with the arrow pointing down.
     */
    public final void positionPopup(CharPosition start, CharPosition end) {
        if (start == null || end == null) {
            return;
        }
        // The subtraction and halving use int division before widening to float; width 1080 and
        // popupWidth 400 give x = 340.
        float x = (host.getViewWidth() - popupWidth) / 2;
        if (end.bottom + popupHeight * 1.5F < host.getViewHeight()) {
            contentView.setArrowDown(false);
            showAtLocation(host.getMainView(), Gravity.NO_GRAVITY, (int) x, (int) end.bottom);
        } else if (start.top - popupHeight * 1.5F > 0.0F) {
            contentView.setArrowDown(true);
            showAtLocation(host.getMainView(), Gravity.NO_GRAVITY, (int) x, (int) (start.top - popupHeight));
        } else {
            contentView.setArrowDown(false);
            showAtLocation(host.getMainView(), Gravity.NO_GRAVITY, (int) x, host.getViewHeight() / 2);
        }
    }

    public void showForChars(CharPosition start, CharPosition end) {
        if (isShowing()) {
            dismiss();
        }

        if (host.getReaderListener().getShareSupport()) {
            shareIcon.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            measureView(contentView);
        } else {
            shareIcon.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            measureView(contentView);
        }

        updateMode(1);

        positionPopup(start, end);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before anything else, so the menu closes even when there is nothing to report.
        this.dismiss();
        int id = v.getId();
        if (mode == 1) {
            // An empty selection reports nothing; otherwise the text is joined in order and the
            // range runs from the first offset to the last.
            List<CharPosition> sel = host.getSelectedChars();
            if (sel.size() == 0) {
                return;
            }
            CharPosition first = sel.get(0);
            CharPosition last = sel.get(sel.size() - 1);
            StringBuilder sb = new StringBuilder();
            for (CharPosition c : sel) {
                c.appendTo(sb);
            }
            notifyPopClick(id, host.getDocument(), sb.toString(), "", first.offset, last.offset);

            // The host selection is cleared only after the listener has been notified.
            host.clearSelectedChars();
        } else {
            AkDocInfo docInfo = host.getDocument();
            // Reports only when both a document and a stored selection exist.
            if (docInfo != null && null != selection) {
                notifyPopClick(id, docInfo, selection.text, selection.note, selection.startPos, selection.endPos);
            }
        }
    }


    public final void measureView(View view) {
        if (view == null) {
            return;
        }
        // UNSPECIFIED in both directions yields the content's natural size; a null view keeps the
        // previous sizes.
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
    }

    public final void notifyPopClick(int id, AkDocInfo docInfo, String selection, String note, long start, long end) {
        ReaderListener listener = host.getReaderListener();
        if (listener != null) {
            // Action codes: line gives 1 in mode 1 and 5 otherwise, share 2, copy 3, note 4; other
            // ids are ignored.
            if (id == R.id.textView_line) {
                listener.onPopClick(docInfo, selection, note, start, end, mode == 1 ? 1 : 5);
            } else if (id == R.id.textView_share) {
                listener.onPopClick(docInfo, selection, note, start, end, 2);
            } else if (id == R.id.textView_copy) {
                listener.onPopClick(docInfo, selection, note, start, end, 3);
            } else if (id == R.id.textView_note) {
                listener.onPopClick(docInfo, selection, note, start, end, 4);
            }
        }
    }
}
