/* Working replacement of the framework's OnRefreshListener: told when the user pulls a list to refresh it. */
package com.hualong.framework.view;

public interface OnRefreshListener {

    void onRefresh();
}
