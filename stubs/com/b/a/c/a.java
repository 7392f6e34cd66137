// Stand-in for the snackbar library's action listener.
package com.b.a.c;

public interface a {
    void a();
}
