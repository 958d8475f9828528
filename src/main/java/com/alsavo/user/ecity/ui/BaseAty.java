package com.alsavo.user.ecity.ui;

import com.and.yzy.frame.base.BaseFrameAty;

/**
 * Base of the app's screens without a toolbar (e.g. SearchAty): the framework's screen with its
 * getLayoutId/initData/requestData and doHttp/onSuccess/onFailure.
 */
public abstract class BaseAty extends BaseFrameAty {
}
