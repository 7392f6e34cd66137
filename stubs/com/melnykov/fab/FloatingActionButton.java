// Stand-in for the floating action button library's button: a round solid shape showing its text.
package com.melnykov.fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.Button;

public class FloatingActionButton extends Button {
    /** The scroll distance that counts as a move. */
    public int a_3;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // The colour is fixed, while the library's button takes its colours from layout
        // attributes.
        circle.getPaint().setColor(0xFFE91E63);
        setBackground(circle);
        setTextColor(Color.WHITE);
        a_3 = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
