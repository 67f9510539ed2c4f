/*
 * Lets a TouchableSpan in a TextView show a pressed state and a selection while the finger stays
 * on it. On ACTION_DOWN the span under the touch is stored in mPressedSpan, and ACTION_MOVE drops
 * it once the finger leaves it. Any other action releases the span, and passes the event to
 * LinkMovementMethod only if the span was still held. getPressedSpan maps touch coordinates to a
 * text offset for both lookups.
 */
package com.dalralia.privacy;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod
{
    /**
     * Span pressed since ACTION_DOWN, or null; it carries state across the events of one gesture.
     */
    private TouchableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            mPressedSpan = getPressedSpan(textView, spannable, event);
            if (mPressedSpan != null)
            {
                mPressedSpan.setPressed(true);
                Selection.setSelection(spannable, spannable.getSpanStart(mPressedSpan), spannable.getSpanEnd(mPressedSpan));
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            TouchableSpan touchedSpan = getPressedSpan(textView, spannable, event);
            // Moving off the span, even onto another span, cancels the press; moving onto a span
            // without an earlier press does not start one.
            if (mPressedSpan != null && touchedSpan != mPressedSpan)
            {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                Selection.removeSelection(spannable);
            }
        }
        else
        {
            if (mPressedSpan != null)
            {
                mPressedSpan.setPressed(false);
                // This covers ACTION_UP, ACTION_CANCEL and any other action, but only a gesture
                // that stayed on its span reaches LinkMovementMethod.
                super.onTouchEvent(textView, spannable, event);
            }
            mPressedSpan = null;
            Selection.removeSelection(spannable);
        }
        // Every event is consumed, including touches that hit no span.
        return true;
    }

    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Event coordinates are relative to the view, so subtracting padding and adding scroll
        // gives layout coordinates; for example x=120 with 16 px total left padding and scrollX 0
        // becomes 104.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // A zero-length range returns the spans covering off, and only the first one found is
        // considered.
        TouchableSpan[] touchedSpans = spannable.getSpans(off, off, TouchableSpan.class);
        TouchableSpan touchedSpan = null;
        if (touchedSpans.length > 0 && positionWithinTag(off, spannable, touchedSpans[0]))
        {
            touchedSpan = touchedSpans[0];
        }
        return touchedSpan;
    }

    private boolean positionWithinTag(int position, Spannable spannable, Object tag)
    {
        // Both bounds are inclusive, so the offset just after the span's last character still
        // counts as inside.
        return position >= spannable.getSpanStart(tag) && position <= spannable.getSpanEnd(tag);
    }
}
