package com.valrovio.yuanjing;

import com.valrovio.view.RefreshUpListView;

class RefreshListenerAdapter implements
        RefreshUpListView.OnRefreshListener {
    final BookClassUpdatedListFragment outer;

    RefreshListenerAdapter(BookClassUpdatedListFragment outer) {
        this.outer = outer;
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
        new BookClassLoadMoreThread(this).start();
    }


}
