// Stand-in for the drawer library's builder: collects the activity, toolbar, items and listener.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The no-argument options in this stub only return the builder, unlike the library's builder,
 * whose options each change the drawer it builds.
 */
public class a_2 {
    private Activity activity;
    private Toolbar toolbar;
    private final List<com.mikepenz.materialdrawer.c.a.b> items = new ArrayList<>();
    private h listener;

    public a_2 a(Activity activity) {
        this.activity = activity;
        return this;
    }

    public a_2 a(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public a_2 a() {
        return this;
    }

    public a_2 b() {
        return this;
    }

    public a_2 c() {
        return this;
    }

    public a_2 d() {
        return this;
    }

    public a_2 a(com.mikepenz.materialdrawer.c.a.b... items) {
        this.items.addAll(Arrays.asList(items));
        return this;
    }

    public a_2 a(h listener) {
        this.listener = listener;
        return this;
    }

    public l e() {
        return new l(activity, toolbar, items, listener);
    }
}
