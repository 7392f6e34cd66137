/*
 * Declares a single boolean-returning method, a_(), for implementers to supply.
 */
package com.mikepenz.materialdrawer.c.a;

public interface a {
    boolean a_();
}
