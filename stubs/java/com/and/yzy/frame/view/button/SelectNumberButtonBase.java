// Stand-in for com.and.yzy.frame.view.button.SelectNumberButtonBase (the "and.yzy" screen
// framework): a minus / number / plus control built in code. A tap on plus or minus changes the
// number first and then tells the listener the new number; minus stops at 0. Subclasses may restyle
// the protected btnDown and btnUp views.
package com.and.yzy.frame.view.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectNumberButtonBase extends LinearLayout {

    public interface NumberButtonListener {
        /** num: the number after the tap; isAdd: plus (true) or minus (false) was tapped. */
        void btnNumber(String num, boolean isAdd);
    }

    protected final TextView btnDown;
    private final TextView tvNumber;
    protected final TextView btnUp;
    private int number;
    private NumberButtonListener listener;

    public SelectNumberButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        int size = (int) (26 * getResources().getDisplayMetrics().density);
        btnDown = makeButton(context, "-", size);
        tvNumber = new TextView(context);
        tvNumber.setGravity(Gravity.CENTER);
        tvNumber.setMinWidth(size);
        btnUp = makeButton(context, "+", size);
        addView(btnDown, new LayoutParams(size, size));
        addView(tvNumber, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(btnUp, new LayoutParams(size, size));
        btnDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number <= 0) {
                    return;
                }
                setNum(String.valueOf(number - 1));
                if (listener != null) {
                    listener.btnNumber(String.valueOf(number), false);
                }
            }
        });
        btnUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(String.valueOf(number + 1));
                if (listener != null) {
                    listener.btnNumber(String.valueOf(number), true);
                }
            }
        });
        setNum("0");
    }

    private static TextView makeButton(Context context, String text, int size) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(Math.max(1, size / 26), Color.GRAY);
        bg.setCornerRadius(size / 6f);
        button.setBackground(bg);
        return button;
    }

    /** Shows num (a whole number; anything else counts as 0); at 0 only the plus button shows. */
    public void setNum(String num) {
        int value;
        try {
            value = Integer.parseInt(num.trim());
        } catch (RuntimeException e) {
            value = 0;
        }
        number = Math.max(0, value);
        tvNumber.setText(String.valueOf(number));
        setBtn_downVisibility(number > 0);
    }

    /** Shows or hides the minus button together with the number. */
    public void setBtn_downVisibility(boolean visible) {
        btnDown.setVisibility(visible ? VISIBLE : INVISIBLE);
        tvNumber.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setNumberButtonListener(NumberButtonListener listener) {
        this.listener = listener;
    }
}
