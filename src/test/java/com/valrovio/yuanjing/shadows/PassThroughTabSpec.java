package com.valrovio.yuanjing.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Host set-up: lets the real TabHost.TabSpec run, as on a device. */
@Implements(TabHost.TabSpec.class)
public class PassThroughTabSpec {
}
