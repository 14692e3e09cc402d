/*
 * Hosts a single full-screen page chosen by an integer jump type and fills the container with a
 * matching fragment. The type and its argument bundle come from the launching intent, or from the
 * saved state after recreation. initData reads them. initViews finds the title bar pieces.
 * initFragments then calls showFragment, which needs both to have run first, since it reads
 * jumpType and touches the title bar views. onRefresh parses JSON extras with the shared Gson
 * instance and may close the screen, and the back button closes it too.
 */
package org.garrorio.app.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.fragment.account.TreasureBoxFragment;
import org.garrorio.app.control.fragment.login.ChangePasswordFragment;
import org.garrorio.app.control.fragment.login.CompleteInfoFragment;
import org.garrorio.app.control.fragment.login.ForgotPasswordFragment;
import org.garrorio.app.control.fragment.login.LoginFragment;
import org.garrorio.app.control.fragment.login.RegisterFragment;
import org.garrorio.app.control.fragment.product.ProductDetailFragment;
import org.garrorio.app.control.fragment.product.ServiceSelectFragment;
import org.garrorio.app.control.fragment.setting.AboutFragment;
import org.garrorio.app.control.fragment.setting.FeedbackFragment;
import org.garrorio.app.control.fragment.setting.SettingsFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.view.swipeback.SwipeBackLayout;

/**
 * Handles clicks itself; only the back button is registered, in initListeners.
 */
public class ActivityDetail extends BaseActivity implements OnClickListener {

	/**
	 * Assigned only in onRefresh, from the JSON extras that some refresh types carry.
	 */
	private ServiceInfo serviceInfo;
	private ProductInfo productInfo;
	private SecretaryInfo secretaryInfo;

	private Gson gson;

	/**
	 * Is -1 when the intent has no jump_type extra; that falls to the default case, so no fragment
	 * is added.
	 */
	private int jumpType;
	/**
	 * May be null when the intent has no jump_bundle extra; it is still passed to setArguments
	 * unchanged.
	 */
	private Bundle jumpBundle;

	private View titleBar;

	private RelativeLayout backButton;
	private RelativeLayout actionBar;
	private RelativeLayout pickerBar;

	private TextView titleText;
	private TextView actionText;

	private ImageView pickerIcon;

	private FrameLayout fragmentContainer;

	private FragmentManager fragmentManager;

	private SwipeBackLayout swipeBackLayout;
	/**
	 * Replaced on every showFragment call; only the newest instance is referenced here.
	 */
	private BaseFragment currentFragment;

	/**
	 * Every call first resets the title bar to its default state, because the views are shared
	 * across page types. Title shown, action and picker hidden, normal background. Without this
	 * reset, a bar made visible for an earlier type would remain.
	 */
	private void showFragment(int fragmentType, Bundle bundle) {
		titleBar.setVisibility(View.VISIBLE);
		actionBar.setVisibility(View.GONE);
		pickerBar.setVisibility(View.GONE);
		fragmentContainer.setBackgroundColor(getResources().getColor(R.color.background));

		// Each case sets only what differs from the defaults. For example, type 16 sets a title,
		// shows the action bar with its own label, and creates FeedbackFragment. Type 24 shows the
		// picker bar with the search icon. Type 25 shows it with the choose icon.
		switch (fragmentType) {
		case 1:
			// Type 1 is the only case that hides the whole title bar.
			titleBar.setVisibility(View.GONE);
			currentFragment = new org.garrorio.app.control.fragment.account.AccountFragment();
			break;
		case 2:
			titleText.setText("百宝箱");
			currentFragment = new TreasureBoxFragment();
			break;
		case 3:
			titleText.setText("全部订单");
			currentFragment = new org.garrorio.app.control.fragment.account.OrderListFragment();
			break;
		case 4:
			titleText.setText("兑换码");
			currentFragment = new org.garrorio.app.control.fragment.account.ExchangeCodeFragment();
			break;
		case 5:
			titleText.setText("账户余额");
			currentFragment = new org.garrorio.app.control.fragment.account.BalanceFragment();
			break;
		case 6:
			titleText.setText("全部召唤");
			currentFragment = new org.garrorio.app.control.fragment.account.CallListFragment();
			break;
		case 7:
			titleText.setText("地址");
			currentFragment = new org.garrorio.app.control.fragment.account.AddressFragment();
			break;
		case 8:
			titleText.setText("新建地址");
			currentFragment = new org.garrorio.app.control.fragment.account.NewAddressFragment();
			break;
		case 9:
			titleText.setText("区域");
			currentFragment = new org.garrorio.app.control.fragment.account.AreaFragment();
			break;
		case 10:
			titleText.setText("登录");
			currentFragment = new LoginFragment();
			break;
		case 11:
			titleText.setText("注册");
			currentFragment = new RegisterFragment();
			break;
		case 12:
			titleText.setText("找回密码");
			currentFragment = new ForgotPasswordFragment();
			break;
		case 13:
			titleText.setText("修改密码");
			currentFragment = new ChangePasswordFragment();
			break;
		case 14:
			titleText.setText("补全信息");
			currentFragment = new CompleteInfoFragment();
			break;
		case 15:
			titleText.setText("设置");
			currentFragment = new SettingsFragment();
			break;
		case 16:
			titleText.setText("意见反馈");
			actionBar.setVisibility(View.VISIBLE);
			actionText.setText("提交");
			currentFragment = new FeedbackFragment();
			break;
		case 17:
			titleText.setText("关于我们");
			currentFragment = new AboutFragment();
			break;
		case 18:
			titleText.setText("选择秘书");
			currentFragment = new org.garrorio.app.control.fragment2.SecretaryListFragment();
			break;
		case 19:
			titleText.setText("秘书详情");
			currentFragment = new org.garrorio.app.control.fragment2.SecretaryDetailFragment();
			break;
		case 20:
			titleText.setText("筛选秘书");
			currentFragment = new org.garrorio.app.control.fragment2.SecretaryFilterFragment();
			break;
		case 21:
			titleText.setText("位置");
			actionBar.setVisibility(View.VISIBLE);
			actionText.setText("发送");
			currentFragment = new org.garrorio.app.control.fragment2.LocationFragment();
			break;
		case 22:
			titleText.setText("订单支付");
			currentFragment = new org.garrorio.app.control.fragment.pay.OrderConfirmFragment();
			break;
		case 23:
			titleText.setText("充值");
			currentFragment = new org.garrorio.app.control.fragment.pay.RechargeFragment();
			break;
		case 24:
			pickerBar.setVisibility(View.VISIBLE);
			pickerIcon.setImageResource(R.drawable.home_show_search);
			titleText.setText("选择服务");
			currentFragment = new ServiceSelectFragment();
			break;
		case 25:
			pickerBar.setVisibility(View.VISIBLE);
			pickerIcon.setImageResource(R.drawable.home_show_choose);
			titleText.setText("选择产品");
			currentFragment = new org.garrorio.app.control.fragment.product.ProductListFragment();
			break;
		case 26:
			// Types 26 to 28 switch the container to a white background; every other type keeps
			// the reset color.
			fragmentContainer.setBackgroundColor(getResources().getColor(R.color.white));
			titleText.setText("产品详情");
			currentFragment = new ProductDetailFragment();
			break;
		case 27:
			fragmentContainer.setBackgroundColor(getResources().getColor(R.color.white));
			titleText.setText("优惠套餐详情");
			currentFragment = new org.garrorio.app.control.ui.fragment.DiscountPackageFragment();
			break;
		case 28:
			fragmentContainer.setBackgroundColor(getResources().getColor(R.color.white));
			titleText.setText("商家合作详情");
			currentFragment = new org.garrorio.app.control.fragment.product.MerchantDetailFragment();
			break;
		case 29:
			titleText.setText("礼品卡详情");
			currentFragment = new org.garrorio.app.control.fragment.product.GiftCardDetailFragment();
			break;
		case 30:
			titleText.setText("搜索产品");
			currentFragment = new org.garrorio.app.control.fragment.product.SearchProductFragment();
			break;
		case 31:
			titleText.setText("推荐产品");
			currentFragment = new org.garrorio.app.control.fragment.product.RecommendProductFragment();
			break;
		case 32:
			titleText.setText("百宝箱");
			currentFragment = new org.garrorio.app.control.fragment.treasure.ProductListFragment();
			break;
		case 33:
			titleText.setText("消息");
			currentFragment = new org.garrorio.app.control.fragment.secretary.SecretaryFragment();
			break;
		// Unknown types return before any transaction. The bars have already been reset, but the
		// container's current contents stay.
		default:
			return;
		}
		// Arguments must be attached before the fragment is committed.
		currentFragment.setArguments(bundle);
		fragmentManager = getSupportFragmentManager();

		// replace removes whatever the container held, so only one page fragment lives in it at a
		// time. On recreation this runs again and installs a fresh instance.
		fragmentManager.beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_detail;
	}

	@Override
	public void onRefresh(int refreshType, Bundle extras) {
		// Type 7 expects the JSON under secretary_info. Type 0 expects it under service_info and
		// product_info. Other types are ignored. A missing key yields a null string, which Gson
		// turns into null, so the screen is finished only when the parse produces an object.
		if (refreshType == 7) {
			String jsonSecretary = extras.getString("secretary_info");
			secretaryInfo = gson.fromJson(jsonSecretary, SecretaryInfo.class);
			if (secretaryInfo != null) {
				finishActivity(false);
			}
		} else if (refreshType == 0) {
			String jsonServiceInfo = extras.getString("service_info");
			String jsonProductInfo = extras.getString("product_info");
			serviceInfo = gson.fromJson(jsonServiceInfo, ServiceInfo.class);
			productInfo = gson.fromJson(jsonProductInfo, ProductInfo.class);
			// Either object alone is enough to finish the screen.
			if (serviceInfo != null || productInfo != null) {
				finishActivity(false);
			}
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// On a fresh start, the values come from the intent. After recreation, they come from the
		// keys written in onSaveInstanceState.
		if (savedInstanceState == null) {
			jumpType = getIntent().getIntExtra("jump_type", -1);
			jumpBundle = getIntent().getBundleExtra("jump_bundle");
		} else {
			// Unlike the intent path, getInt defaults to 0 here, but the key is always written on
			// save.
			jumpType = savedInstanceState.getInt("jump_type");
			jumpBundle = savedInstanceState.getBundle("jump_bundle");
		}
		// Created here because onRefresh depends on it; a refresh arriving before initData would
		// fail.
		gson = new Gson();
	}

	@Override
	public void initFragments(LayoutInflater inflater) {
		// Inflated with no parent. It becomes part of the screen only in onPostCreate, so it must
		// exist by then.
		swipeBackLayout = (SwipeBackLayout) inflater.inflate(R.layout.activity_swipeback, null);
		// Needs jumpType from initData and the title bar views from initViews.
		showFragment(jumpType, jumpBundle);
	}

	@Override
	public void initViews() {
		fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);

		titleBar = findViewById(R.id.include_title_bar);

		// The bar pieces are looked up inside the included title bar, not the whole layout.
		backButton = (RelativeLayout) titleBar.findViewById(R.id.rl_back);
		actionBar = (RelativeLayout) titleBar.findViewById(R.id.rl_action);
		pickerBar = (RelativeLayout) titleBar.findViewById(R.id.rl_picker);

		titleText = (TextView) titleBar.findViewById(R.id.tv_title);
		actionText = (TextView) titleBar.findViewById(R.id.tv_action);

		pickerIcon = (ImageView) titleBar.findViewById(R.id.iv_picker);
	}

	@Override
	public void initListeners() {
		// Only the back button gets this listener; the action and picker bars get no click
		// handling here.
		backButton.setOnClickListener(this);
	}

	@Override
	public void releaseResources() {

	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; ids other than rl_back fall through with no effect.
		switch (v.getId()) {
		case R.id.rl_back:
			// The keyboard is hidden before finishing, using the title bar as the view reference.
			AppConfig.hideKeyboard(titleBar);
			finishActivity(true);
			break;
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after super, with the layout already set, and depends on initFragments having
		// inflated the layout.
		swipeBackLayout.attachToActivity(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Both values are stored so initData can rebuild the same page when the activity is
		// recreated.
		outState.putInt("jump_type", jumpType);
		outState.putBundle("jump_bundle", jumpBundle);
		super.onSaveInstanceState(outState);
	}
}
