/*
 * Styles the base count control's two buttons as circles in the toolbar color: minus is white with
 * a colored ring and colored text, and plus is filled with white text.
 */
package com.alsavo.user.ecity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.and.yzy.frame.view.button.SelectNumberButtonBase;
import com.alsavo.user.ecity.R;

/**
 * The goods count control of the shop's list and cart: minus / number / plus with round buttons.
 */
public class CircleSelectNumberBtn extends SelectNumberButtonBase {

    public CircleSelectNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = getResources().getColor(R.color.toolbar_bg);
        btnDown.setBackground(circle(Color.WHITE, color));
        btnDown.setTextColor(color);
        btnUp.setBackground(circle(color, color));
        btnUp.setTextColor(Color.WHITE);
    }

    /**
     * Each call builds a new drawable, so the two buttons never share drawable state; the 2-pixel
     * stroke is not scaled by screen density.
     */
    private GradientDrawable circle(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fill);
        drawable.setStroke(2, stroke);
        return drawable;
    }
}
