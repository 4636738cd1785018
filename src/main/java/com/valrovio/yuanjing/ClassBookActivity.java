/*
 * Lists the books of one class, named by the "classbooktype" extra, in two tabs: ranking and
 * recently updated. The ranking fragment is added at start. The updated fragment is created at the
 * same time but is only added the first time its tab is chosen. A tab change sets selectedIndex
 * and calls switchFragment, which hides the fragment now shown and shows the chosen one.
 */
package com.valrovio.yuanjing;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class ClassBookActivity extends BaseFragmentActivity implements
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Index into fragments; these values must match the array order built in initFragments.
	 */
	public static final int TAB_RANKING = 0;
	public static final int TAB_UPDATED = 1;

	protected RadioGroup tabGroup;
	private RadioButton rankingButton;
	private RadioButton updatedButton;

	private TextView subtitleView;
	private Context context;
	private String classType;
	private BookClassListFragment rankingFragment;
	private BookClassUpdatedListFragment updatedFragment;
	private Fragment[] fragments;
	/**
	 * Starts at 0, matching the ranking fragment that initFragments shows.
	 */
	private int shownIndex;
	private int selectedIndex;
	private ImageButton backButton;
	private boolean toggle = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.classbooklistview);
		classType = getIntent().getStringExtra("classbooktype");
		context = this;

		initHeader();
		initTabs();
		initFragments();
	}

	private void initHeader() {

		subtitleView = (TextView) findViewById(R.id.pb_header_htv_subtitle);
		subtitleView.setText(classType);
	}

	private void initTabs() {
		backButton = (ImageButton) findViewById(R.id.pb_back_ibtn);
		// The back button is routed to this activity's onClick, which finishes the screen.
		backButton.setOnClickListener(this);

		rankingButton = (RadioButton) findViewById(R.id.ranking);
		// The button is checked before the listener is attached, so no change event fires and no
		// switch happens at start.
		rankingButton.setChecked(true);
		tabGroup = (RadioGroup) findViewById(R.id.radioGroupbookstand);
		updatedButton = (RadioButton) findViewById(R.id.updatenew);
		tabGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkedId) {
		switch (checkedId) {
		case R.id.ranking:
			// The isChecked guard lets through only the event for the button that is now selected.
			if (rankingButton.isChecked()) {
				selectedIndex = TAB_RANKING;
				switchFragment();
				// The active tab loses focusability and the other tab gets it back.
				rankingButton.setFocusable(false);
				updatedButton.setFocusable(true);
			}
			break;
		case R.id.updatenew:
			if (updatedButton.isChecked()) {
				selectedIndex = TAB_UPDATED;
				switchFragment();
				rankingButton.setFocusable(true);
				updatedButton.setFocusable(false);
			}
			break;
		default:
			break;
		}

	}

	private void initFragments() {
		rankingFragment = new BookClassListFragment();
		updatedFragment = new BookClassUpdatedListFragment();
		fragments = new Fragment[] { rankingFragment, updatedFragment };
		getSupportFragmentManager().beginTransaction()
				.add(R.id.pb_fragment_container, rankingFragment).show(rankingFragment).commit();
		Bundle args = new Bundle();
		args.putString("classbooktype", classType);
		// Each fragment receives the class name under "classbooktype", which is the same key the
		// intent used.
		rankingFragment.setArguments(args);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.pb_back_ibtn:
			this.finish();
			break;
		default:
			break;
		}
	}

	private void switchFragment() {
		toggle = !toggle;
		// Choosing the tab already shown changes nothing. Example: with shownIndex 0 and
		// selectedIndex 1, ranking is hidden and updated is added and shown; going back to 0 only
		// hides and shows.
		if (shownIndex != selectedIndex) {
			FragmentTransaction tran = getSupportFragmentManager()
					.beginTransaction();
			tran.hide(fragments[shownIndex]);
			// Arguments are set only on the first add, before the fragment is attached.
			if (!fragments[selectedIndex].isAdded()) {
				tran.add(R.id.pb_fragment_container, fragments[selectedIndex]);
				Bundle transBundle = new Bundle();
				transBundle.putString("classbooktype", classType);
				fragments[selectedIndex].setArguments(transBundle);
			}
			tran.show(fragments[selectedIndex]).commit();
		}
		shownIndex = selectedIndex;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
