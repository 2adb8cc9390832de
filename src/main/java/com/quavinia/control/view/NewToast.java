package com.quavinia.control.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with an optional icon left of its text, on a dark rounded background.
 */
public class NewToast extends Toast {

    public NewToast(Context context) {
        super(context);
    }

    public static NewToast makeText(Context context, int iconId, CharSequence text, int duration) {
        NewToast toast = new NewToast(context);
        int padding = dip(context, 12);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0xCC, 0, 0, 0));
        background.setCornerRadius(dip(context, 8));
        layout.setBackground(background);
        if (iconId != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconId);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dip(context, 24), dip(context, 24));
            iconParams.rightMargin = padding / 2;
            layout.addView(icon, iconParams);
        }
        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setText(text);
        layout.addView(message);
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static NewToast makeText(Context context, CharSequence text, int duration) {
        return makeText(context, 0, text, duration);
    }

    public static NewToast makeTextWithIcon(Context context, int iconId, CharSequence text, int duration) {
        return makeText(context, iconId, text, duration);
    }

    public static NewToast make(Context context, int iconId, CharSequence text, int duration) {
        return makeText(context, iconId, text, duration);
    }

    private static int dip(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
