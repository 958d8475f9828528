// Stand-in for com.and.yzy.frame.adapter.AdapterCallback (the "and.yzy" screen framework): how a
// CommonAdapter's rows hand work back to their screen.
package com.and.yzy.frame.adapter;

import android.os.Bundle;

public interface AdapterCallback {

    void adapterstartActivity(Class<?> className, Bundle options);

    void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode);

    /** A row's action: data is the row's item (or position), what the action's code. */
    void adapterInfotoActiity(Object data, int what);
}
