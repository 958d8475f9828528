// Stand-in for the load-more add-on of Ultra Pull-To-Refresh (in.srain.cube.views.ptr.loadmore), which no
// registry serves: the members the app calls on a load-more container.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreContainer {
    void useDefaultFooter();

    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreHandler(LoadMoreHandler handler);

    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
