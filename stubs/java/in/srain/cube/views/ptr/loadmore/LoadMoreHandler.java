// Stand-in for the load-more add-on of Ultra Pull-To-Refresh (in.srain.cube.views.ptr.loadmore), which no
// registry serves: what the container calls when the next page is wanted.
package in.srain.cube.views.ptr.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
