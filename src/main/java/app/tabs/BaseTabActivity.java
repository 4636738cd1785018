/*
 * Builds a tab screen for subclasses. onCreate sets the tab host layout, resolves the application
 * object, calls the onSetup hook and then adds one tab for each index below computeTabCount. For
 * each index the subclass styles the tab's TextView and supplies the title and the Intent shown as
 * content. Because onSetup runs before the tabs are built, a subclass can prepare data there that
 * the four abstract methods then read.
 */
package app.tabs;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.valrovio.app.AppApplication;
import com.valrovio.yuanjing.R;

/**
 * TabActivity基类
 */
public abstract class BaseTabActivity extends TabActivity {

	private TabHost tabHost;
	private TabWidget tabWidget;
	private LayoutInflater inflater;

	public AppApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.api_tab_host);
		inflater = getLayoutInflater();
		tabHost = getTabHost();
		tabWidget = getTabWidget();
		app = AppApplication.getInstance();
		// Falls back to this activity's own application so that app is never null for subclasses.
		if (app == null) {
			app = (AppApplication) getApplication();
		}
		onSetup();
		initTabs();
	}

	// 初始化TABS
	private void initTabs() {

		// A count of zero adds no tabs.
		int tabSize = computeTabCount();
		for (int i = 0; i < tabSize; i++) {

			View view = inflater.inflate(R.layout.api_tab_item, null);
			TextView titleView = (TextView) view.findViewById(R.id.tab_item_tv);

			bindTabView(titleView, i);

			String title = getTabTitle(i);
			// The title doubles as the tab's tag in the TabHost.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(title);

			tabSpec.setIndicator(view);
			tabSpec.setContent(createTabContent(i));
			tabHost.addTab(tabSpec);
		}
	}

	protected void onSetup() {
	}

	/**
	 * Counts the tabs already added: inside initTabs after two iterations this returns 2.
	 */
	protected int getAddedTabCount(){
		return tabHost.getTabWidget().getTabCount();
	}
	
	// 设置第几个TAB被选中
	protected void selectTab(int index) {
		tabHost.setCurrentTab(index);
	}

	// 设置第几个TAB获得焦点
	protected void focusTab(int index) {
		tabWidget.focusCurrentTab(index);
	}

	// 为每个TAB做显示设置
	protected abstract void bindTabView(TextView iconView, int position);

	// 为每个TAB绑定显示内容的Intent
	protected abstract Intent createTabContent(int position);

	// 为每个TAB设置标题
	protected abstract String getTabTitle(int position);

	// 设置TAB数
	protected abstract int computeTabCount();

}
