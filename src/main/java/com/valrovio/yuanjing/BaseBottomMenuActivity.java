/*
 * Base screen with a bottom menu bar. onCreate builds a BottomMenuLayout as the whole window,
 * inflates the subclass layout from getLayoutId() into it, then calls the subclass's init before
 * bottomMenu.init(). Menu taps arrive as messages on handler, which BaseBottomMenuHandler turns
 * into readBook, payForRead or addToShelf calls. onCreate is final, so subclasses set themselves
 * up in init and getLayoutId.
 */
package com.valrovio.yuanjing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.update.AppUtil;
import com.valrovio.view.BottomMenuLayout;
import com.valrovio.view.HeaderLayout;

public abstract class BaseBottomMenuActivity extends Activity implements
		RadioGroup.OnCheckedChangeListener {
    
	private final static String TAG = "BaseBottomMenuActivity";
	protected BottomMenuLayout bottomMenu;
	protected LayoutInflater inflater;
	private Bundle savedState;
	private View contentView;
	protected ImageView icon;
	protected HeaderLayout headerLayout;
	protected String title ;
	protected Activity activity = this;
	/**
	 * Passed to BottomMenuLayout; message what 0, 1 and 2 map to readBook, payForRead and
	 * addToShelf.
	 */
	protected Handler handler = new BaseBottomMenuHandler(this);
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// Must run before any content is set, which is why it comes ahead of
		// setContentView(bottomMenu).
		requestWindowFeature( Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.savedState = savedInstanceState;
        // AppUtil is built once per process from this window manager; later screens reuse that
        // instance.
        if( AppUtil.getInstance() == null )
        {
        	new AppUtil( getWindowManager());
        }
        bottomMenu = new BottomMenuLayout(this, savedInstanceState,handler);
 	    bottomMenu.setOrientation(LinearLayout.VERTICAL);
 	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
 	    bottomMenu.setLayoutParams(lp);
 	   // Uses the View overload, so the empty setContentView(int) below does not swallow it.
 	   setContentView( bottomMenu);
        inflater = LayoutInflater.from(this);
 	    contentView = inflater.inflate(getLayoutId(), null);
        bottomMenu.addView(contentView);
        // Subclass init runs after its layout is attached, so findViewById works inside init.
        init(savedInstanceState);
        bottomMenu.init();
	}
	@Override
	protected void onDestroy() {
		
		Log.i(TAG,"--------onDestroy-----------");		
		super.onDestroy();		
	}

	@Override
	protected void onPause() { 
		Log.i(TAG,"--------onPause-----------");		
		super.onPause();		
	}
	
	/**
	 * 初始化顶部导航
	 */
	public void setHeaderTitle( String title ) {
		headerLayout = (HeaderLayout)this.findViewById( R.id.common_actionbar);
		headerLayout.init(HeaderLayout.TitleType.TITLE_DOUBLE_IMAGEBUTTON);
		headerLayout.setTitleAndLeftImageButton(title, R.drawable.base_action_bar_back_bg_selector,new BaseBackListener());
	}
	/**
	 * Calls with a layout id do nothing, so a subclass layout can only come from getLayoutId().
	 */
	@Override
	public void setContentView(int layoutResID) {
	   
	}
	
	/**
	 * 底部菜单 0: 阅读
	 */
	abstract public void readBook();

	/**
	 * 底部菜单 1: 开通包月
	 */
	abstract public void payForRead();
	
	/**
	 * Bottom menu item 2.
	 */
	abstract public void addToShelf();

	abstract public int getLayoutId();

	/**
	 * 初始化初始数据
	 */
	public abstract void init(Bundle savedInstanceState);

	
	public class BaseBackListener implements HeaderLayout.OnBackClickListener{

		@Override
		public void onClick() {
			finish();
		}
		
	}
}
