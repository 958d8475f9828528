package com.alsavo.user.ecity.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;

import butterknife.Bind;

import com.alsavo.user.ecity.R;

/**
 * Base of the screens with a toolbar. Their layouts include layout/toolbar (a Toolbar with id
 * toolbar), which becomes the action bar with a back arrow that closes the screen. Screens set
 * their title with mToolbar.setTitle in initData.
 */
public abstract class BaseToolbarAty extends BaseAty {

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Override
    public void setContentView(int layoutResID) {
        // The toolbar is the action bar, so the window must not add one of its own.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(layoutResID);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // A toolbar that already has a title keeps the one initData gives it; without one, the
        // action bar would put the activity label back after onCreate.
        mToolbar.setTitle(getTitle());
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
