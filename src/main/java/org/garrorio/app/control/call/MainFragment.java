/*
 * Home screen fragment built from a three-page ViewPager, three tab views whose icons follow the
 * selected page, and header entries that route through PageRouter. Views are found in initViews,
 * the pager is filled in initContent and listeners are attached in bindListeners. onPageSelected
 * keeps the tab state in step with the pager, whether the page changed through a tab click or a
 * swipe. Index 0, 1 and 2 must mean the same page in tabLayouts, tabImages, both icon arrays and
 * the pager adapter.
 */
package org.garrorio.app.control.call;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.adapter.MainPagerAdapter;
import org.garrorio.app.model.config.AppConfig;

/**
 * Home screen. The secretary list, call and pay pages sit in a pager switched by the tab bar; the
 * header leads to the recommended products, the box and my account.
 */
public class MainFragment extends BaseFragment implements
		View.OnClickListener, ViewPager.OnPageChangeListener {

	/**
	 * Indexed by page position. Both icon arrays need at least as many entries as tabLayouts, or
	 * onPageSelected indexes past their end.
	 */
	private static final int[] NORMAL_ICONS = { R.drawable.bottom_chat_normal,
			R.drawable.bottom_call_normal, R.drawable.bottom_pay_normal };
	private static final int[] PRESSED_ICONS = { R.drawable.bottom_chat_pressed,
			R.drawable.bottom_call_pressed, R.drawable.bottom_pay_pressed };

	private ViewPager mainPager;
	private View[] tabLayouts;
	private ImageView[] tabImages;
	private View specialLayout;
	private View boxLayout;
	private View mineLayout;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main;
	}

	@Override
	public void initViews(View view) {
		mainPager = (ViewPager) view.findViewById(R.id.pager_main);
		// The position of each view in this array is the page index it stands for, matching the
		// setCurrentItem calls in onClick.
		tabLayouts = new View[] { view.findViewById(R.id.linear_chat),
				view.findViewById(R.id.linear_call),
				view.findViewById(R.id.linear_pay) };
		tabImages = new ImageView[] { (ImageView) view.findViewById(R.id.image_chat),
				(ImageView) view.findViewById(R.id.image_call),
				(ImageView) view.findViewById(R.id.image_pay) };
		specialLayout = view.findViewById(R.id.relative_special);
		boxLayout = view.findViewById(R.id.relative_box);
		mineLayout = view.findViewById(R.id.relative_mine);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		// All three pages stay alive, so each keeps receiving refresh broadcasts.
		mainPager.setOffscreenPageLimit(2);
		mainPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
		// hasPendingPayment holds the update info's waitPay: with an order waiting for payment the
		// home opens on the pay page, else on the call page.
		mainPager.setCurrentItem(AppConfig.hasPendingPayment ? 2 : 1, false);
		// Called directly so the tab icons match the starting page without waiting for a
		// page-change callback.
		onPageSelected(mainPager.getCurrentItem());
	}

	@Override
	public void bindListeners() {
		for (int i = 0; i < tabLayouts.length; i++) {
			tabLayouts[i].setOnClickListener(this);
		}
		specialLayout.setOnClickListener(this);
		boxLayout.setOnClickListener(this);
		mineLayout.setOnClickListener(this);
		mainPager.addOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_chat:
			// Changing the page triggers onPageSelected through the listener, which repaints the
			// tab icons.
			mainPager.setCurrentItem(0);
			break;
		case R.id.linear_call:
			mainPager.setCurrentItem(1);
			break;
		case R.id.linear_pay:
			mainPager.setCurrentItem(2);
			break;
		case R.id.relative_special:
			PageRouter.openRecommendProduct();
			break;
		case R.id.relative_box:
			PageRouter.openTreasureProducts();
			break;
		case R.id.relative_mine:
			// A null currentUser means nobody is signed in, so the login page opens instead of the
			// account page.
			if (null == AppConfig.currentUser) {
				PageRouter.openLogin();
			} else {
				PageRouter.openAccount();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabLayouts.length; i++) {
			// Example: for position 1 the call tab becomes selected and shows bottom_call_pressed,
			// while the chat and pay tabs get their normal icons.
			tabLayouts[i].setSelected(i == position);
			tabImages[i].setImageResource(i == position ? PRESSED_ICONS[i] : NORMAL_ICONS[i]);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPreLoad(int loadId) {
	}

	@Override
	public void loadInBackground(int loadId) {
	}

	@Override
	public void onLoadFinished(int loadId) {
	}

	@Override
	public void onLoadResult(int loadId, Bundle resultBundle) {
	}

	@Override
	public void releaseResources() {
	}

	@Override
	public String getStatisticName() {
		return null;
	}
}
