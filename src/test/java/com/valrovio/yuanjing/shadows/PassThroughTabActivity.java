package com.valrovio.yuanjing.shadows;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Host set-up: lets the real TabActivity run, as on a device. */
@Implements(TabActivity.class)
public class PassThroughTabActivity extends ShadowActivity {
}
