/* Working replacement of the framework's OnLoadMoreListener: told when a list is to load more. */
package com.hualong.framework.view;

public interface OnLoadMoreListener {

    void onLoadMore();
}
