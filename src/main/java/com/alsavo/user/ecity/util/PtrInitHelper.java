package com.alsavo.user.ecity.util;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Sets up the pull-to-refresh frames of the list screens the same way: ultra-ptr's classic header
 * (arrow, text and last-update time), a refresh once the pull passes 1.2 header heights, and the
 * header kept in sight while refreshing. The screens add their own PtrHandler.
 */
public class PtrInitHelper {

    public static void initPtr(Context context, PtrFrameLayout ptrFrame) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        float density = context.getResources().getDisplayMetrics().density;
        header.setPadding(0, (int) (15 * density), 0, (int) (10 * density));
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
    }
}
