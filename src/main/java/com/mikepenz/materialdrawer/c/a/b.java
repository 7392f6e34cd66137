/*
 * Declares the item contract DrawerItemListener receives; its switch reads the int returned by a()
 * on the clicked item.
 */
package com.mikepenz.materialdrawer.c.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract interface b {
    public abstract int a();

    public abstract View a(LayoutInflater paramLayoutInflater, View paramView, ViewGroup paramViewGroup);

    public abstract String c();

    public abstract boolean b();
}
