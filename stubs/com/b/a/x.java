// Stand-in for the snackbar library's durations.
package com.b.a;

public enum x {
    LENGTH_SHORT(2000),
    LENGTH_LONG(3500);

    final int millis;

    x(int millis) {
        this.millis = millis;
    }
}
