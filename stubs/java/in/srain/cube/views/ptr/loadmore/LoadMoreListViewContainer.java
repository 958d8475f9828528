// Stand-in for the load-more add-on of Ultra Pull-To-Refresh (in.srain.cube.views.ptr.loadmore), which no
// registry serves: a layout around a ListView that asks its handler for the next page when the list is scrolled
// to its end (auto load) or when its footer is tapped, while the last answer said there is more.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {
    private ListView listView;
    private TextView footer;
    private LoadMoreHandler handler;
    private boolean autoLoadMore = true;
    private boolean hasMore;
    private boolean loading;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = (ListView) getChildAt(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (autoLoadMore && total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void useDefaultFooter() {
        // The default footer in this stub is a plain centred TextView whose text showState sets,
        // whereas the library adds a footer view class of its own.
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        listView.addFooterView(footer, null, false);
        showState();
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        showState();
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore && !emptyResult;
        showState();
    }

    private void loadMore() {
        if (loading || !hasMore || handler == null) {
            return;
        }
        loading = true;
        showState();
        handler.onLoadMore(this);
    }

    private void showState() {
        if (footer != null) {
            footer.setText(loading ? "加载中..." : !hasMore ? "没有更多了" : autoLoadMore ? "" : "点击加载更多");
        }
    }
}
