package com.alsavo.user.ecity.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alsavo.user.ecity.R;
import com.alsavo.user.ecity.ui.BaseToolbarAty$$ViewBinder;

public class StatementAty$$ViewBinder<T extends StatementAty> extends BaseToolbarAty$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.<WebView>castView(view, R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.webView = null;
    }
}
