package com.alsavo.user.ecity.ui;

import com.and.yzy.frame.base.BaseFrameFgt;

/**
 * Base of the app's fragments (a support Fragment, so AllOrderFgt can page OrderFgts with
 * getChildFragmentManager()).
 */
public abstract class BaseFgt extends BaseFrameFgt {
}
