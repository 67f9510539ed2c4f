package com.dalralia.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span that draws in its pressed colours while LinkTouchMovementMethod marks it
 * pressed; the subclass says what a click does.
 */
public abstract class TouchableSpan extends ClickableSpan {
    private boolean mIsPressed;
    private final int mNormalTextColor;
    private final int mPressedTextColor;
    private final int mPressedBackgroundColor;

    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mPressedBackgroundColor = pressedBackgroundColor;
    }

    /**
     * Only the flag changes here. The colours follow at the text's next draw.
     */
    public void setPressed(boolean isSelected) {
        mIsPressed = isSelected;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
        // A background colour of 0 is transparent: no background while not pressed.
        ds.bgColor = mIsPressed ? mPressedBackgroundColor : 0;
        // Overrides the underline that ClickableSpan's own draw state sets.
        ds.setUnderlineText(false);
    }
}
