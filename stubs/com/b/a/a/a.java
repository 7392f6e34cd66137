// Stand-in for the snackbar library's bar type: how many lines the text may take.
package com.b.a.a;

public enum a {
    SINGLE_LINE,
    MULTI_LINE
}
