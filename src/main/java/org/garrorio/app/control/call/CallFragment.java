/*
 * Runs the call screen: a product banner, a header naming the chosen service or product and
 * secretary, and a call button that runs a wait countdown. Load results arrive in onLoadResult,
 * which parses JSON into the three info fields, and refreshHeader redraws the header from them.
 * Releasing the call button checks login, profile, the stored wait interval and whether the
 * secretary can serve, then beeps and asks for confirmation. Confirming requests load 7:
 * loadInBackground sends PaymentApi.callService, and CallResultCallback starts startCountdown on
 * success. initData creates gson, the formats and the sound pool, so it must run before
 * onLoadResult, refreshHeader or a button press uses them.
 */
package org.garrorio.app.control.call;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonCall;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.adapter.BannerPagerAdapter;
import org.garrorio.app.model.animation.FlipAnimation;
import org.garrorio.app.model.api.PaymentApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.view.autopager.AutoScrollViewPager;
import org.garrorio.app.view.autopager.CirclePageIndicator;
import org.garrorio.app.view.round.RoundProgressBar;

public class CallFragment extends BaseFragment implements
		View.OnClickListener, View.OnTouchListener {

	private RelativeLayout bannerContainer;
	private AutoScrollViewPager bannerPager;
	private CirclePageIndicator bannerIndicator;
	private RelativeLayout orderLayout;
	private ImageView coverImage;
	private TextView titleText;
	private TextView secretaryText;
	/**
	 * Package-private, like the other unmodified fields, because CallResultCallback and
	 * CountdownUpdater read and change it directly.
	 */
	ImageView callButton;

	private ServiceInfo serviceInfo;
	private ProductInfo productInfo;
	private SecretaryInfo secretaryInfo;

	private FlipAnimation orderAnimation;

	/**
	 * Epoch milliseconds of the last successful call, kept as a string because that is how the
	 * "calltime" preference stores it.
	 */
	String lastCallTime;
	private List<ProductInfo> productList; // 轮播的产品列表

	RoundProgressBar progressBar;
	TextView statusText;
	TextView readyText;
	TextView countdownLabel;
	RelativeLayout rotatingLayout;

	/**
	 * Cool-down length in seconds; -1 means no "intervaltime" preference exists, which turns the
	 * cool-down check off.
	 */
	int waitSeconds;
	/**
	 * Seconds left in the running countdown; CountdownUpdater lowers it by one each tick.
	 */
	int remainingSeconds;
	GsonCall callResult;

	Timer countdownTimer;
	TimerTask countdownTask;

	private SoundPool soundPool;
	/**
	 * Handle returned by SoundPool.load, needed both to play the beep and to unload it.
	 */
	private int soundId;

	DecimalFormat twoDigitFormat;
	private SimpleDateFormat timeFormat;

	FlipAnimation callAnimation;
	Gson gson;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_calls;
	}

	@Override
	public void initViews(View view) {
		bannerContainer = (RelativeLayout) view
				.findViewById(R.id.call_banner_container);
		bannerPager = (AutoScrollViewPager) view
				.findViewById(R.id.call_banner_viewpager);
		bannerIndicator = (CirclePageIndicator) view
				.findViewById(R.id.call_banner_indicator);
		orderLayout = (RelativeLayout) view.findViewById(R.id.call_order_layout);
		rotatingLayout = (RelativeLayout) view.findViewById(R.id.call_button_rotate_layout);
		coverImage = (ImageView) view.findViewById(R.id.call_cover_iv);
		callButton = (ImageView) view.findViewById(R.id.call_call);
		titleText = (TextView) view.findViewById(R.id.title);
		secretaryText = (TextView) view.findViewById(R.id.call_secretary_text);
		statusText = (TextView) view.findViewById(R.id.call_btn_txt);
		readyText = (TextView) view.findViewById(R.id.call_btn_txt_top);
		countdownLabel = (TextView) view.findViewById(R.id.call_btn_txt_message);
		progressBar = (RoundProgressBar) view.findViewById(R.id.call_btn_progressbar);
	}

	@Override
	public void onLoadResult(int loadId, Bundle resultBundle) {
		// For id 7 only the secretary is replaced; the service and product stay as they are.
		if (loadId == 7) {
			secretaryInfo = (SecretaryInfo) gson.fromJson(resultBundle.getString("secretary_info"), SecretaryInfo.class);
			refreshHeader(secretaryInfo, serviceInfo, productInfo);

		} else if (loadId == 0) {
			serviceInfo = (ServiceInfo) gson.fromJson(resultBundle.getString("service_info"), ServiceInfo.class);
			productInfo = (ProductInfo) gson.fromJson(resultBundle.getString("product_info"), ProductInfo.class);
			refreshHeader(secretaryInfo, serviceInfo, productInfo);

			// Flips the order card only when a service or product arrived; the pivot is half the
			// layout's current size, so the layout must already be measured or it spins about its
			// corner.
			if (null != serviceInfo || null != productInfo) {
				orderAnimation = new FlipAnimation(0f, 360f,
						orderLayout.getWidth() / 2, orderLayout.getHeight() / 2,
						0.0f, true, false);
				orderAnimation.setDuration(750);
				orderAnimation.setFillAfter(true);
				orderAnimation.setInterpolator(new LinearInterpolator());
				orderLayout.startAnimation(orderAnimation);
			}

		} else if (loadId == 13) {
			// Clears every selection, so refreshHeader falls back to the default service from the
			// stored update info.
			secretaryInfo = null;
			serviceInfo = null;
			productInfo = null;
			refreshHeader(secretaryInfo, serviceInfo, productInfo);

		} else if (loadId == 2) {
			secretaryInfo = null;
			refreshHeader(secretaryInfo, serviceInfo, productInfo);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		gson = new Gson();
		// The list may be null or empty; initContent then hides the banner.
		productList = UpdateInfoStore.loadUpdateInfo().getProduct_list();
		twoDigitFormat = new DecimalFormat("00");
		// A minutes-only pattern, so isNowBetween compares times of day and ignores the date.
		timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

		// SoundPool.Builder and AudioAttributes exist only from API 21, so older devices use the
		// deprecated constructor with the same single stream on the music channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			final AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setLegacyStreamType(AudioManager.STREAM_MUSIC).build();
			soundPool = new SoundPool.Builder().setMaxStreams(1)
					.setAudioAttributes(audioAttributes).build();
		} else {
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		}

		soundId = soundPool.load(getActivity(), R.raw.beep, 1);
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		// Starts with the ring full, the idle state; startCountdown later resets the max to the
		// wait length.
		progressBar.setMax(100);
		progressBar.setProgress(100);
		progressBar.setCircleColor(getResources().getColor(
				R.color.color_e8e8e8));
		progressBar.setCircleProgressColor(getResources().getColor(
				R.color.color_0ad2ab));

		if (productList == null || productList.size() == 0) {
			bannerContainer.setVisibility(View.GONE);
		} else {
			bannerContainer.setVisibility(View.VISIBLE);
			// The banner spans the screen width with a height of width / 2.78, truncated to int; a
			// 1080-pixel screen gives 1080 / 2.78 = 388.49, so 388 pixels.
			LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
					DeviceInfo.getMobileInfo(getActivity()).getScreen_width(), (int) (DeviceInfo
							.getMobileInfo(getActivity()).getScreen_width() / 2.78));
			bannerContainer.setLayoutParams(bannerParams);
			bannerContainer.setVisibility(View.VISIBLE);

			BannerPagerAdapter adapter = new BannerPagerAdapter(inflater,
					productList);
			bannerPager.setAdapter(adapter);
			// Keeps every banner page attached, so auto-scroll never has to rebuild a page.
			bannerPager.setOffscreenPageLimit(adapter.getCount());
			bannerIndicator.setViewPager(bannerPager);
			bannerPager.startAutoScroll();
		}

		// The background must be an animation-list resource; the cast to AnimationDrawable depends
		// on it, and the animation starts only when start() is called.
		callButton.setBackgroundResource(R.anim.ic_call);
		AnimationDrawable drawable = (AnimationDrawable) callButton
				.getBackground();
		drawable.start();

		refreshHeader(secretaryInfo, serviceInfo, productInfo);
	}

	private void refreshHeader(SecretaryInfo secretary, ServiceInfo service,
			ProductInfo product) {
		// Clears the secretary label when none is chosen.
		secretaryText.setText(null == secretary ? null : secretary.getSecName());
		// A product wins over a service, and a service over the default service read from
		// UpdateInfoStore.
		if (product == null) {
			if (service == null) { // show default item
				titleText.setText(UpdateInfoStore.loadUpdateInfo()
						.getService_name());
				ImageRequestManager.getInstance().displayImage(
						AppConfig.servicesThumbUrl
								+ UpdateInfoStore.loadUpdateInfo()
										.getService_url(), coverImage,
						-1,
						R.drawable.ic_launcher, R.drawable.ic_launcher);

			} else {
				titleText.setText(service.getService());
				ImageRequestManager.getInstance().displayImage(
						AppConfig.servicesThumbUrl
								+ service.getServiceCoverUrl(), coverImage,
						-1,
						R.drawable.ic_launcher, R.drawable.ic_launcher);
			}
		} else {
			titleText.setText(product.getProduct());
			ImageRequestManager.getInstance().displayImage(
					AppConfig.productThumbUrl + product.getProductPhotoUrl(),
					coverImage,
					-1,
					R.drawable.ic_launcher, R.drawable.ic_launcher);
		}
	}

	@Override
	public void bindListeners() {
		orderLayout.setOnClickListener(this);
		secretaryText.setOnClickListener(this);
		// The call button gets a touch listener rather than a click listener; onTouch returns
		// true, so it takes every event and performs the press logic itself.
		callButton.setOnTouchListener(this);
	}

	@Override
	public void loadInBackground(int loadId) {
		if (loadId == 7) {
			// -1 stands for "none" for the secretary, the product and the fourth argument; a
			// missing service falls back to the default service id from the stored update info.
			PaymentApi.callService(
					null == secretaryInfo ? -1 : secretaryInfo.getId(),
					null == serviceInfo ? UpdateInfoStore
							.loadUpdateInfo().getService_id() : serviceInfo.getServiceId(),
					null == productInfo ? -1 : productInfo.getProductId(), -1,
					new CallResultCallback(this));
		}
	}

	@Override
	public void onLoadFinished(int loadId) {

	}

	@Override
	public void releaseResources() {
		// The timer and task are set and cleared together, so checking the timer alone is enough
		// before cancelling both.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask.cancel();
			countdownTask = null;
		}
		if (null != soundPool) {
			soundPool.unload(soundId);
			soundPool.release();
		}
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void onPreLoad(int loadId) {
		if (loadId == 7) {
			// Shows the loading dialog only for the call request; CallResultCallback dismisses it
			// when the response arrives.
			DialogHelper.showLoading(getActivity(), "正在召唤");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_order_layout:
			PageRouter.openServiceSelect(serviceInfo, productInfo);
			break;
		case R.id.call_secretary_text:
			PageRouter.openSecretaryList(secretaryInfo);
			break;
		// Runs the same checks as the release branch of onTouch, but confirms through
		// OrderConfirmFromClick.
		case R.id.call_button_rotate_layout:
			if (null == AppConfig.currentUser) {
				PageRouter.openLogin();
			} else if (null == AppConfig.currentUser.getUserName()
					|| "".equals(AppConfig.currentUser.getUserName())) {
				PageRouter.openCompleteProfile();
			} else {
				lastCallTime = PersonalPreferences.getInstance().getString("calltime");
				if (null != PersonalPreferences.getInstance().getString("intervaltime")) {
					waitSeconds = Integer.parseInt(PersonalPreferences.getInstance().getString("intervaltime"));
				} else {
					waitSeconds = -1;
				}
				// Cool-down check: with intervaltime "60" and calltime 30,000 ms ago, 30000 < 60 *
				// 1000, so only the wait toast appears.
				if (null != lastCallTime && -1 != waitSeconds && System.currentTimeMillis() - Long.parseLong(lastCallTime) < waitSeconds * 1000) {
					DialogHelper.showToast(
							getActivity(),
							"您" + waitSeconds + "秒内已召唤过, 请耐心等待!");
				} else {
					// Refuses only when a real secretary (id other than -1) is chosen and its
					// service flag is 0; the toast shows the reason the server supplied.
					if (null != secretaryInfo && -1 != secretaryInfo.getId() && 0 == secretaryInfo.getIsService()) { // 返回非空白且不能服务
						DialogHelper.showToast(getActivity(),
								secretaryInfo.getNoServiceCause());
					} else {
						soundPool.play(soundId, 1, 1, 0, 0, 1);
						// The dialog message gets the stored no-work alert in front when the
						// current time falls inside the stored no-work window.
						DialogHelper.showUpdateDialog(getActivity(),
								titleText.getText().toString(),
								(isNowBetween(
										UpdateInfoStore.loadUpdateInfo()
												.getNo_work_start(), UpdateInfoStore
												.loadUpdateInfo()
												.getNo_work_end()) ? UpdateInfoStore
										.loadUpdateInfo().getNo_work_alert()
										: "") + " 是否确认下单?", "下单",
								new OrderConfirmFromClick(this), null);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// While the finger is down, a static pressed image replaces the animated background.
			callButton.setBackgroundResource(R.drawable.ic_call_selected);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			callButton.setBackgroundResource(R.anim.ic_call);
			AnimationDrawable drawable = (AnimationDrawable) callButton
					.getBackground();
			drawable.start();

			if (null == AppConfig.currentUser) {
				PageRouter.openLogin();
			} else if (null == AppConfig.currentUser.getUserName()
					|| "".equals(AppConfig.currentUser.getUserName())) {
				PageRouter.openCompleteProfile();
			} else {
				lastCallTime = PersonalPreferences.getInstance().getString("calltime");
				if (null != PersonalPreferences.getInstance().getString("intervaltime")) {
					waitSeconds = Integer.parseInt(PersonalPreferences.getInstance().getString("intervaltime"));
				} else {
					waitSeconds = -1;
				}
				if (null != lastCallTime && -1 != waitSeconds && System.currentTimeMillis() - Long.parseLong(lastCallTime) < waitSeconds * 1000) {
					DialogHelper.showToast(
							getActivity(),
							"您" + waitSeconds + "秒内已召唤过, 请耐心等待!");
				} else {
					if (null != secretaryInfo && -1 != secretaryInfo.getId() && 0 == secretaryInfo.getIsService()) { // 返回非空白且不能服务
						DialogHelper.showToast(getActivity(),
								secretaryInfo.getNoServiceCause());
					} else {
						soundPool.play(soundId, 1, 1, 0, 0, 1);
						DialogHelper.showUpdateDialog(getActivity(),
								titleText.getText().toString(),
								(isNowBetween(
										UpdateInfoStore.loadUpdateInfo()
												.getNo_work_start(), UpdateInfoStore
												.loadUpdateInfo()
												.getNo_work_end()) ? UpdateInfoStore
										.loadUpdateInfo().getNo_work_alert()
										: "") + " 是否确认下单?", "下单",
								new OrderConfirmFromTouch(this), null);
					}
				}
			}

		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			callButton.setBackgroundResource(R.anim.ic_call);
			AnimationDrawable drawable = (AnimationDrawable) callButton
					.getBackground();
			drawable.start();

		}

		// Returning true takes every touch event, which is why ACTION_UP does the work a click
		// would do.
		return true;
	}

	private boolean isNowBetween(String startTime, String endTime) {
		try {
			// Formatting now and parsing it back leaves only hours and minutes on the epoch day,
			// the same base the parsed start and end times use.
			Date now = timeFormat.parse(timeFormat.format(new Date()));
			// Both bounds are strict: at 09:00 with start "09:00" the result is false; a
			// ParseException also yields false.
			return now.after(timeFormat.parse(startTime))
					&& now.before(timeFormat.parse(endTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Called from CallResultCallback after a successful call, with the server's wait length.
	 */
	final void startCountdown(int endSeconds) {
		remainingSeconds = endSeconds;
		// Cancels any earlier countdown, so only one timer ever updates the shared views.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask.cancel();
			countdownTask = null;
		}

		// The flip pivots on half the button's size, while the animation runs on the layout that
		// contains it.
		callAnimation = new FlipAnimation(0f, 360f,
				callButton.getWidth() / 2, callButton.getHeight() / 2, 0.0f,
				true, true);
		callAnimation.setDuration(750);
		callAnimation.setFillAfter(true);
		callAnimation.setInterpolator(new LinearInterpolator());
		rotatingLayout.startAnimation(callAnimation);

		progressBar.setMax(endSeconds);
		statusText.setVisibility(View.VISIBLE);
		readyText.setVisibility(View.GONE);
		countdownLabel.setVisibility(View.VISIBLE);
		callButton.setImageResource(R.drawable.ic_call_waiting);
		// A daemon timer, so its thread never keeps the process alive.
		countdownTimer = new Timer(true);
		countdownTask = new CountdownTask(this, endSeconds);
		// run timer task immediately
		countdownTimer.schedule(countdownTask, 0L, 1000L);
	}
}
