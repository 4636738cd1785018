/*
 * Compile-time debug switch; Logger reads DEBUG to decide whether any logging happens.
 */
package com.valrovio.yuanjing;

public final class BuildFlags {
    public static final boolean DEBUG = true;
}
