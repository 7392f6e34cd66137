// Stand-in for the snackbar library's bar: a text and an action shown at the bottom of an activity.
package com.b.a;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class n {
    private static n shown;

    /** Type: MULTI_LINE lets the text take up to two lines. */
    public com.b.a.a.a a_4 = com.b.a.a.a.SINGLE_LINE;
    /** Action listener. */
    public com.b.a.c.a g_2;
    /** Background colour. */
    public int c = 0xFF323232;
    /** Text colour. */
    public int d = 0xFFFFFFFF;
    /** Action colour. */
    public int e = 0xFFFF4081;
    /** Duration. */
    public x b = x.LENGTH_LONG;
    /** Set by the callers; this stand-in does nothing with it. */
    public boolean f;

    private int textRes;
    private int actionRes;
    private LinearLayout view;

    private n() {
    }

    public static n a(Context context) {
        return new n();
    }

    public n a(int textRes) {
        this.textRes = textRes;
        return this;
    }

    public n b(int actionRes) {
        this.actionRes = actionRes;
        return this;
    }

    /** Shows the bar at the bottom of the activity, replacing a bar still showing. */
    public void a(Activity activity) {
        if (shown != null) {
            shown.hide();
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());

        TextView text = new TextView(activity);
        text.setText(textRes);
        text.setTextColor(d);
        text.setMaxLines(a_4 == com.b.a.a.a.MULTI_LINE ? 2 : 1);
        text.setEllipsize(TextUtils.TruncateAt.END);

        TextView action = new TextView(activity);
        action.setText(actionRes);
        action.setTextColor(e);
        action.setPadding(padding, 0, 0, 0);
        action.setOnClickListener(v -> {
            if (g_2 != null) {
                g_2.a();
            }
            hide();
        });

        // The bar is shown and removed at once, unlike the library, which slides it in and out.
        view = new LinearLayout(activity);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(c);
        view.setPadding(padding, padding, padding, padding);
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        view.addView(action);

        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        shown = this;
        view.postDelayed(this::hide, b.millis);
    }

    private void hide() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        if (shown == this) {
            shown = null;
        }
    }
}
