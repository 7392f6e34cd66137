// Stand-in for the drawer library's item click listener.
package com.mikepenz.materialdrawer;

public interface h {
    void a(int position, com.mikepenz.materialdrawer.c.a.b item);
}
