/*
 * Load-more listener for the book class list. It hands the fragment-bound listener to a new
 * BookClassLoadMoreThread each time the list asks for more. getData returns null and setData does
 * nothing.
 */
package com.valrovio.yuanjing;

import com.valrovio.view.RefreshUpListView;

class BookClassUpdatedRefreshListener implements
        RefreshUpListView.OnRefreshListener {
    final BookClassUpdatedListFragment fragment;

    BookClassUpdatedRefreshListener(BookClassUpdatedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public void setData(Object object) {

    }

    @Override
    public void onLoadMore() {
        // A new thread on every call; nothing here stops two from running at once.
        new BookClassLoadMoreThread(this).start();
    }


}
