package com.valrovio.yuanjing.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host set-up: replaces Robolectric's fake TabHost so the real one hosts the tab activities. */
@Implements(TabHost.class)
public class PassThroughTabHost extends ShadowViewGroup {
}
