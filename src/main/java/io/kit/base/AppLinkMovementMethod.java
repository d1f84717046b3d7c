/*
 * A LinkMovementMethod for TextViews that highlights a link while a finger is on it. A touch
 * counts as a link click only when it both starts and ends over a URLSpan. onTouchEvent drives
 * every step: it records the widget, finds the URLSpan under the touch and adds or clears a
 * background highlight. On release it either sends the URL to an optional listener, falling back
 * to the span's own click, or passes the click to the parent view. textView, the highlight flag
 * and the touch-start flag are instance fields, so each gesture overwrites the state left by the
 * one before.
 */
package io.kit.base;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

public class AppLinkMovementMethod extends LinkMovementMethod {

    private static AppLinkMovementMethod singleInstance;
    /**
     * Reused on every touch to hold the touched line's bounds, so no RectF is allocated per event.
     */
    private final RectF touchedLineBounds = new RectF();
    /**
     * True while a BackgroundColorSpan added by highlightURL is in place; it stops highlights from
     * stacking and skips clearing when nothing was added.
     */
    private boolean isUrlHighlighted;
    private boolean touchStartedOverLink;

    public static AppLinkMovementMethod newInstance() {
        return new AppLinkMovementMethod();
    }

    private OnLinkClickListener onLinkClickListener;

    private TextView textView;

    /**
     * The listener decides first: true consumes the click, while false or no listener runs the
     * span's default onClick.
     */
    protected void dispatchUrlClick(URLSpan span) {
        String url = span.getURL();
        boolean handled = (onLinkClickListener != null) && onLinkClickListener.onClick(textView, url);
        if (!handled) {
            span.onClick(textView);
        }
    }

    private static final Class SPAN_CLASS = ClickableSpan.class;

    protected URLSpan findURLSpanUnderTouch(Spannable text, MotionEvent event) {
        // Find the word that was touched using the offset within the text line.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to layout coordinates by removing padding and adding scroll,
        // e.g. x=120 with 16px total left padding and scrollX 0 gives layout x 104.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);

        int offset = layout.getOffsetForHorizontal(line, x);

        this.touchedLineBounds.left = layout.getLineLeft(line);
        this.touchedLineBounds.top = layout.getLineTop(line);
        // The right edge is the line's left plus its text width, so a touch in blank space past
        // the last character of a short line falls outside.
        this.touchedLineBounds.right = layout.getLineWidth(line) + this.touchedLineBounds.left;
        this.touchedLineBounds.bottom = layout.getLineBottom(line);

        // getOffsetForHorizontal snaps to the nearest offset, so without this check a touch past a
        // line's end would hit a link that ends that line.
        if (!this.touchedLineBounds.contains(x, y)) {
            // Outside of the line bounds, there cannot be any links.
            return null;
        }

        // An empty range at offset returns the spans covering that point; non-URL ClickableSpans
        // are skipped, and the first URLSpan in the array is returned.
        Object[] spans = text.getSpans(offset, offset, SPAN_CLASS);

        for (Object span : spans) {
            if (span instanceof URLSpan) {
                return (URLSpan) span;
            }
        }

        return null;
    }

    /**
     * Once a link is highlighted, a touch over a different link keeps the first highlight until
     * removeUrlHighlightColor resets the flag.
     */
    protected void highlightURL(URLSpan span, Spannable text) {
        if (isUrlHighlighted) return;
        this.isUrlHighlighted = true;

        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);

        // setText is called again so the new span is drawn; the selection is also set to span the
        // link.
        text.setSpan(new BackgroundColorSpan(this.textView.getHighlightColor()), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        this.textView.setText(text);
        Selection.setSelection(text, start, end);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
        // Setting the auto-link mask to 0 stops later setText calls from re-running autolink
        // detection on this view.
        if (widget != this.textView) {
            this.textView = widget;
            this.textView.setAutoLinkMask(0);
        }

        // This runs for every action, so sliding off a link clears the highlight while the finger
        // is still down.
        URLSpan touchedSpan = findURLSpanUnderTouch(text, event);
        if (touchedSpan != null) {
            highlightURL(touchedSpan, text);
        } else {
            removeUrlHighlightColor();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN records whether the gesture began on a link; returning true claims the MOVE
                // and UP events that follow.
                this.touchStartedOverLink = touchedSpan != null;
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                // Register the click only if the touch started and ended over a link.
                if (touchedSpan != null && this.touchStartedOverLink) {
                    // After dispatch the highlight is cleared at once, since the gesture is over.
                    dispatchUrlClick(touchedSpan);
                    removeUrlHighlightColor();
                } else {
                    // Dispatch the click to parent.
                    if (this.textView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) this.textView.getParent()).performClick();
                    }
                }
                // Reset so the next gesture does not inherit a stale start-over-link flag.
                this.touchStartedOverLink = false;
                return true;
            // Any other action, such as ACTION_CANCEL, returns false after the highlight has
            // already been updated above.
            default:
                return false;
        }
    }

    /**
     * Removes every BackgroundColorSpan across the whole text, not only the one highlightURL
     * added; the view's current text must be Spannable for the cast below.
     */
    protected void removeUrlHighlightColor() {
        if (!this.isUrlHighlighted) return;
        this.isUrlHighlighted = false;

        Spannable text = (Spannable) this.textView.getText();
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        for (BackgroundColorSpan span : spans) {
            text.removeSpan(span);
        }
        this.textView.setText(text);
        Selection.removeSelection(text);
    }

    /**
     * Returns this so the call can be chained after newInstance().
     */
    public AppLinkMovementMethod setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        if (this == singleInstance) {
            throw new UnsupportedOperationException(
                    "Setting a click listener on the instance returned by getInstance() is not supported."
                            + " Please use newInstance() or any of the linkify() methods instead.");
        }
        this.onLinkClickListener = onLinkClickListener;
        return this;
    }

    public interface OnLinkClickListener {

        /**
         * Return true when the URL was handled; false lets the span's own onClick run.
         */
        boolean onClick(TextView textView, String url);
    }
}
