/*
 * Shows a paged, pull-to-refresh list of secretaries with at most one checked entry, and lets the
 * user filter, select, change the default and open chats. Loads are identified by work codes
 * through BaseFragment: -1 reloads from page 1, 1 appends the next page, and 2 toggles the default
 * flag of the row at selectedIndex. loadInBackground makes the request; onLoadFinished builds
 * secretaries, marks the checked row and hands the list to SecretaryAdapter. onLoadResult handles
 * codes 2, 7, 8 and 14 delivered with a Bundle. Every list built here contains allSecretary (id
 * -1), placed after the default secretaries and before the rest. ListScrollListener and the two
 * refresh tasks share refreshLayout, layoutManager, hasMore, lastVisiblePosition and secretaries
 * through package access.
 */
package org.garrorio.app.control.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation.EMConversationType;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonSecretary;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.control.activity.ActivityDetailChat;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.secretary.SecretaryAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.garrorio.app.model.util.DeviceInfo;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.third.easemob.demo.ChatLifecycleManager;

public class SecretaryListFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, ItemActionListener {
	SwipeRefreshLayout refreshLayout;
	private RecyclerView secretaryList;
	/**
	 * 去筛选助理
	 */
	private RelativeLayout filterLayout;
	private SecretaryAdapter secretaryAdapter;
	LinearLayoutManager layoutManager;
	private Gson gson;
	private BaseInfo baseInfo;
	private GsonSecretary secretaryResult;
	/**Fragment所持有的助理列表，来自首次加载或翻页获取的新数据**/
	List<SecretaryInfo> secretaries;
	/**Fragment所持有的当前选择助理，有可能来自传参，亦可能是助理详情页返回的结果**/
	private SecretaryInfo selectedSecretary; 
	/**
	 * 根据性别筛选
	 */
	private String sex;
	/**
	 * 根据等级筛选
	 */
	private String level;
	/**
	 * 根据能力筛选
	 */
	private String ability;
	/**
	 * 是否可以上拉加载更多
	 */
	boolean hasMore;
	/**
	 * 请求下一页数据时所用的页码
	 */
	private int pageIndex;
	/**
	 * 当前最后可见项
	 */
	int lastVisiblePosition;

	/**
	 * 系统日历
	 */
	private Calendar calendar;
	/**
	 * 依次为：周日至周六的名称
	 */
	private String[] weekNames;
	/**
	 * 解析助理工作时间所用的格式
	 */
	private SimpleDateFormat timeFormat;
	/**
	 * 所有助理选项，与其他助理选项在数据结构上略有区别，为了方便处理，手动创建
	 */
	SecretaryInfo allSecretary;
	/**
	 * 暂存选中的助理在列表中的位置
	 */
	private int selectedIndex;
	
	/**
	 * 判断当前时间是否在可服务时间段内
	 * 
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return　true：在可服务时间段内
	 */
	private boolean isInServiceTime(String startTime, String endTime) {
		// Formats the current time with timeFormat and parses it back, so only the fields in that
		// pattern are compared with startTime and endTime. Both bounds are exclusive: a time equal
		// to either bound counts as outside. timeFormat must be set first; onItemCheck does this.
		try {
			boolean isInTime = false;
			Date nowDate = new Date();
			if (timeFormat.parse(timeFormat.format(nowDate)).after(timeFormat.parse(startTime)) 
					&& timeFormat.parse(timeFormat.format(nowDate)).before(timeFormat.parse(endTime))) {
				isInTime = true;
			}
			return isInTime;
		} catch (ParseException e) {
			// A bound that fails to parse makes the method return false, so the secretary is
			// treated as out of service.
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 根据当前系统日期获取当前星期名称
	 * 
	 * @return 当日星期
	 */
	private String getCurrentWeekName() {
		calendar = Calendar.getInstance();
		// int类型的星期：周日为0，周一为1，周二为2，周三为3......周六为6
		int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (weekIndex < 0) {
			weekIndex = 0;
		} 
		return weekNames[weekIndex];
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_tab_second;
	}

	@Override
	public void onPreLoad(int workCode) {
		// Only a full reload resets paging. Setting hasMore to false stops ListScrollListener from
		// asking for a next page while page 1 is loading. Posting queues the spinner start on the
		// view's message queue.
		if (workCode == -1) {
			// 启动刷新控件，从第一页开始加载。
			pageIndex = 1;
			hasMore = false;
			refreshLayout.post(new StartRefreshTask(this));
		}
	}

	@Override
	public void onLoadResult(int workCode, Bundle data) {
		if (workCode == 2) {
			// 助理设置后，重新加载助理列表。
			loadSilently(-1);
		} else if (workCode == 7) {
			// 助理详情页返回助理信息后，更新当前选中助理。
			selectedSecretary = (SecretaryInfo) gson.fromJson(data.getString("secretary_info"), SecretaryInfo.class);
		} else if (workCode == 8) {
			// 助理筛选页返回筛选条件后，取得本地保存副本，并开始按照新的筛选条件进行加载。
			sex = data.getString("secretary_sex");
			level = data.getString("secretary_level");
			ability = data.getString("secretary_ability");
			loadSilently(-1);
		} else if (workCode == 14 && secretaries != null) {
			// 检查聊天会话表，更新未读消息状态
			if (secretaries.size() > 0) {
				for(int i = 0;i < secretaries.size();i++) {
					// Each row, including allSecretary with id -1, is looked up as a one-to-one
					// chat keyed by AppConfig.getSecKey(id). The same list instance is passed to
					// the adapter again to redraw the dots.
					if (EMChatManager.getInstance().getConversationByType(AppConfig.getSecKey(secretaries.get(i).getId()), EMConversationType.Chat).getUnreadMsgCount() > 0) {
						secretaries.get(i).setHasNew(true);
					} else {
						secretaries.get(i).setHasNew(false);
					}
				}
				// 刷新助理列表
				secretaryAdapter.setSecretaries(secretaries);
			}
		}
		
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		// Null when no "secretary_info" was passed, which means nothing is selected yet.
		selectedSecretary = (SecretaryInfo) gson.fromJson(data.getString("secretary_info"), SecretaryInfo.class);
		sex = "";
		level = "";
		ability = "";
		allSecretary = new SecretaryInfo();
		// Id -1 is how onItemClick, onItemCheck and the default toggle tell the synthetic row
		// apart from real secretaries.
		allSecretary.setId(-1);
		allSecretary.setSecName("");
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		// 设置进度条中不同色串的颜色
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, 
				android.R.color.holo_green_light, android.R.color.holo_orange_light, 
				android.R.color.holo_red_light);
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		secretaryList.setLayoutManager(layoutManager);
		secretaryAdapter = new SecretaryAdapter(this, inflater);
		secretaryList.setAdapter(secretaryAdapter);
		secretaryAdapter.setItemListener(this);
		secretaries = new ArrayList<SecretaryInfo>();
		// 将“所有助理”加入到列表
		secretaries.add(allSecretary);
		secretaryAdapter.setSecretaries(secretaries);
	}

	@Override
	public void initViews(View view) {
		filterLayout = (RelativeLayout) view.findViewById(R.id.content_chat);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_item);
		secretaryList = (RecyclerView) view.findViewById(R.id.secretary_item);
	}

	@Override
	public void bindListeners() {
		filterLayout.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		// The listener keeps a reference to this fragment and uses its package fields directly.
		secretaryList.setOnScrollListener(new ListScrollListener(this));
	}

	@Override
	public void loadInBackground(int workCode) {
		// -1：从第一页加载；1：加载下一页；2：设置或取消默认助理
		if (workCode == -1) {
			// With no logged-in user, no request is made and baseInfo keeps its previous value.
			// onLoadFinished checks currentUser again before reading it.
			if (AppConfig.currentUser != null) {
				baseInfo = UserApi.listSecretaries(pageIndex, sex, level,
						ability, DeviceInfo.getMobileInfo(getActivity()).getClient());
			}
		} else if (workCode == 1) {
			// Codes -1 and 1 send the same request. They differ only in pageIndex, which onPreLoad
			// resets to 1 for -1, and in whether onLoadFinished replaces or appends rows.
			if (AppConfig.currentUser != null) {
				baseInfo = UserApi.listSecretaries(pageIndex, sex, level, 
						ability, DeviceInfo.getMobileInfo(getActivity()).getClient());
			}
		} else if (workCode == 2) {
			// 加载默认设置接口
			if (secretaries.get(selectedIndex).isDefault()) {
				baseInfo = UserApi.cancelDefaultSecretary(secretaries.get(selectedIndex).getId());
			} else {
				baseInfo = UserApi.setDefaultSecretary(secretaries.get(selectedIndex).getId());
			}
		}
	}

	@Override
	public void releaseResources() {
		// Do Nothing
	}
	
	@Override
	public void onLoadFinished(int workCode) {
		if (workCode == -1) {
		 	if (AppConfig.currentUser != null && 200 == baseInfo.getCode()) {
				secretaryResult = (GsonSecretary) gson.fromJson(baseInfo.getData(), GsonSecretary.class);
				// pageIndex holds the page just fetched. For example, with total_page 3, after
				// page 1 it becomes 2 and hasMore is true; after page 3, 3 >= 3 sets hasMore to
				// false.
				if (pageIndex >= secretaryResult.getTotal_page()) {
					hasMore = false;
				} else {
					hasMore = true;
					pageIndex++;
				}
				// Rebuilds the list in this order: default secretaries flagged isDefault, then
				// allSecretary, then the manager list flagged not default.
				secretaries = new ArrayList<SecretaryInfo>();
				if (secretaryResult.getDefault_sec_list() != null) {
					for (int i = 0; i < secretaryResult.getDefault_sec_list().size(); i++) {
						secretaryResult.getDefault_sec_list().get(i).setIsDefault(true);
						secretaries.add(secretaryResult.getDefault_sec_list().get(i));
					}
				}
				secretaries.add(allSecretary);
				if (secretaryResult.getManager_list() != null) {
					for (int i = 0; i < secretaryResult.getManager_list().size(); i++) {
						secretaryResult.getManager_list().get(i).setIsDefault(false);
						secretaries.add(secretaryResult.getManager_list().get(i));
					}
				}
		 	} else {
		 		// A failed response is shown as a toast; with no user, nothing is shown. In both
		 		// cases the list falls back to allSecretary alone.
		 		if (AppConfig.currentUser != null && 200 != baseInfo.getCode()) {
		 			DialogHelper.showToast(getActivity(), baseInfo.getMessage()); 
		 		} 
				secretaries = new ArrayList<SecretaryInfo>();
				secretaries.add(allSecretary);
		 	}
			// 若其中某个助理与当前选中助理相同，则将该助理的选中状态改为true，否则为false。
			for (int i = 0; i < secretaries.size(); i++) {
				// Matches by id, so allSecretary is checked when selectedSecretary has id -1.
				if (selectedSecretary != null && selectedSecretary.getId() == secretaries.get(i).getId()) {
					secretaries.get(i).setIsCheck(true);
				} else {
					secretaries.get(i).setIsCheck(false);
				}
				
			}
			secretaryAdapter.setSecretaries(secretaries);
			// 判断当前是否有缓存的聊天会话，如有则转为会话。
			if (AppConfig.pendingChatUserId != null && ChatLifecycleManager.getInstance().isLoggedIn() && secretaries != null) {
				if (secretaries.size() > 0) {
					for (int i = 0; i < secretaries.size(); i++) {
						if (AppConfig.pendingChatUserId.equals(AppConfig.getSecKey(secretaries.get(i).getId()))) {
							Intent intent = new Intent();
							intent.putExtra("userId", AppConfig.getSecKey(secretaries.get(i).getId()));
							intent.putExtra("userName", secretaries.get(i).getSecName());
							intent.putExtra("userIcon", secretaries.get(i).getPhotoURL());
							intent.setClass(getActivity(), ActivityDetailChat.class);
							getActivity().startActivity(intent);
							AppConfig.pendingChatUserId = null;
							break;
						}
					}
				}
			}
		 	// 利用列表控件的post()方法，将停止刷新动作提交到UI线程中执行。
			refreshLayout.post(new StopRefreshTask(this));
		} else if (workCode == 1) {
			// Without a user nothing happens, and the spinner is not touched on this path.
			if (AppConfig.currentUser != null) { 
				if (200 != baseInfo.getCode()) {
					DialogHelper.showToast(getActivity(), baseInfo.getMessage());
				} else {
					secretaryResult = (GsonSecretary) gson.fromJson(baseInfo.getData(), GsonSecretary.class);
					// 判断是否还有更多助理
					if (pageIndex >= secretaryResult.getTotal_page()) {
						hasMore = false;
					} else {
						hasMore = true;
						pageIndex++;
					}
					// Only the manager list of later pages is appended; the default list in those
					// responses is not read.
					if (secretaryResult.getManager_list() != null) {
						for (int i = 0; i < secretaryResult.getManager_list().size(); i++) {
							secretaryResult.getManager_list().get(i).setIsDefault(false);
							secretaries.add(secretaryResult.getManager_list().get(i));
						}
					}
					// 若其中某个助理与当前选中助理相同，则将该助理的选中状态改为true，否则为false。
					for (int i = 0; i < secretaries.size(); i++) {
						if (selectedSecretary != null && selectedSecretary.getId() == secretaries.get(i).getId()) {
							secretaries.get(i).setIsCheck(true);
						} else {
							secretaries.get(i).setIsCheck(false);
						}
					}
					secretaryAdapter.setSecretaries(secretaries);
					// 判断当前是否有缓存的聊天会话，如有则转为会话。
					if (AppConfig.pendingChatUserId != null && ChatLifecycleManager.getInstance().isLoggedIn() && secretaries != null) {
						if (secretaries.size() > 0) {
							for (int i = 0; i < secretaries.size(); i++) {
								if (AppConfig.pendingChatUserId.equals(AppConfig.getSecKey(secretaries.get(i).getId()))) {
									Intent intent = new Intent();
									intent.putExtra("userId", AppConfig.getSecKey(secretaries.get(i).getId()));
									intent.putExtra("userName", secretaries.get(i).getSecName());
									intent.putExtra("userIcon", secretaries.get(i).getPhotoURL());
									intent.setClass(getActivity(), ActivityDetailChat.class);
									getActivity().startActivity(intent);
									AppConfig.pendingChatUserId = null;
									break;
								}
							}
						}
					}
				}
			} 
		} else if (workCode == 2) {
			if (200 != baseInfo.getCode()) {
	 			DialogHelper.showToast(getActivity(), baseInfo.getMessage()); 
	 		} else {
	 			if (secretaries.get(selectedIndex).isDefault()) {
					DialogHelper.showToast(getActivity(), 
							secretaries.get(selectedIndex).getSecName() + "");
				} else {
					DialogHelper.showToast(getActivity(), 
							secretaries.get(selectedIndex).getSecName() + "");
				}
		 		// 设置成功后，使列表回到顶端，并重新加载。
		 		layoutManager.scrollToPosition(0);
		 		loadSilently(-1);
	 		}
		}
	}
	
	@Override
	public void onItemClick(int position) {
		// Tapping allSecretary shows one of three stored messages by list size. Above 2 means at
		// least two other rows, exactly 2 means one other row, and 1 means none.
		if (-1 == secretaries.get(position).getId()) {
			if (2 < secretaries.size()) {
				DialogHelper.showToast(getActivity(), UpdateInfoStore.loadUpdateInfo().getHas_more());
			} else if (2 == secretaries.size()) {
				DialogHelper.showToast(getActivity(), UpdateInfoStore.loadUpdateInfo().getHas_other());
			} else {
				DialogHelper.showToast(getActivity(), UpdateInfoStore.loadUpdateInfo().getNo_other());
			}
		} else {
			// Real secretaries open the detail page for that row.
			PageRouter.openSecretary(secretaries.get(position));
		}
	}
	
	@Override
	public void onItemLongClick(int position) {
	}
	/**
	 * 打开与指定助理对应的聊天会话
	 * 
	 * @param index 助理在集合中的位置
	 */
	public void openChat(int index) {
		// Without a chat login, only a toast is shown.
		if (ChatLifecycleManager.getInstance().isLoggedIn()) {
			Intent intent = new Intent();
			intent.putExtra("userId", AppConfig.getSecKey(secretaries.get(index).getId()));
			intent.putExtra("userName", secretaries.get(index).getSecName());
			intent.putExtra("userIcon", secretaries.get(index).getPhotoURL());
			intent.setClass(getActivity(), ActivityDetailChat.class);
			getActivity().startActivity(intent);
		} else {
			DialogHelper.showToast(getActivity(), "");
		}
	}
	
	@Override
	public String getStatisticName() {
		return null;
	}

	public void onItemCheck(int index) {
		// An unchecked row is checked only if it can serve now; tapping a checked row clears the
		// selection.
		if (!secretaries.get(index).isCheck()) {
			// 选中助理之前，判断当前助理能否在该时间提供服务。
			weekNames = new String[]{
					"", 
					"",
					"",
					"",
					"",
					"",
					""
			};
			// Both are built here because getCurrentWeekName and isInServiceTime read them during
			// this call.
			timeFormat = new SimpleDateFormat("", Locale.CHINA);
			// 本次点击时能否服务; 不在工作时间只影响这一次, 不改助理本身的服务标志
			int isService = secretaries.get(index).getIsService();
			if (-1 != secretaries.get(index).getId()) {
				// 先判断当前助理有没有可选中的工作星期和工作时间
				if (isService != 0) {
					// 若有，则当前星期和时间在不在列表中能找到。若不能，则不允许选择此助理。否则，可以通过。
					StringBuffer weekBuffer = new StringBuffer();
					// Collects, separated by spaces, the names of the weekdays marked with
					// isService 1. Today's name is then matched with contains().
					for (int i = 0; i < secretaries.get(index).getWeek().size(); i++) {
						if (1 == secretaries.get(index).getWeek().get(i).getIsService()) {
							weekBuffer.append(secretaries.get(index).getWeek().get(i).getWeek());
							weekBuffer.append(" ");
						}
					}
					if (!weekBuffer.toString().contains(getCurrentWeekName()) || !isInServiceTime(secretaries.get(index).getStartTime(), secretaries.get(index).getEndTime())) {
						// Only the local flag drops to 0, so the row's own isService is unchanged.
						// The stored cause is shown in the dialog below.
						isService = 0;
						secretaries.get(index).setNoServiceCause(UpdateInfoStore.loadUpdateInfo().getOut_time());
					}
				}
			} else {
				// allSecretary has no schedule and always counts as in service.
				secretaries.get(index).setIsService(1);
				isService = 1;
			}
			if (isService == 0) {
				DialogHelper.showConfirmDialog(getActivity(), 
						secretaries.get(index).getNoServiceCause(), 
						"", 
						"", new SecretaryDialogCallback(this), null);
				// Returns before the toggle, so check states stay as they are. The dialog's
				// callback selects allSecretary instead.
				return;
			} else {
				DialogHelper.showToast(getActivity(), "" + secretaries.get(index).getSecName());
				// 只保留一个选中的助理: 先清除其他助理的选中状态
				for (SecretaryInfo secretary : secretaries) {
					secretary.setIsCheck(false);
				}
				
				// 发送助理选中状态已更改的通知
				RefreshSender.sendSecretaryRefresh(secretaries.get(index));
			}
		} else {
			// 点击已选中助理时，清空选中的助理。
			DialogHelper.showToast(getActivity(), "" + secretaries.get(index).getSecName());
			
			RefreshSender.sendSecretaryRefresh(null);
		}
		
		// For a newly chosen row this sets the check to true after the clearing above. For an
		// already checked row it sets it to false, leaving none checked.
		secretaries.get(index).setIsCheck(!secretaries.get(index).isCheck());
		
		// 刷新列表。
		secretaryAdapter.setSecretaries(secretaries);
	}

	public void showSecretaryDialog(int index) {
		// Stored for work code 2, which reads the row at this index in both loadInBackground and
		// onLoadFinished.
		selectedIndex = index;
		// 根据助理是否已为默认，询问取消默认或设为默认。
		if (secretaries.get(selectedIndex).isDefault()) {
			DialogHelper.showMessageDialog(getActivity(), 
					"" + secretaries.get(selectedIndex).getSecName() + "", 
					new CancelDefaultCallback(this));
		} else {
			DialogHelper.showMessageDialog(getActivity(), 
					"" + secretaries.get(selectedIndex).getSecName() + "", 
							new SetDefaultCallback(this));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.content_chat:
			// The filter page opens only for a logged-in user with a non-empty user name.
			// Otherwise the user is sent to login or to complete their profile. The current
			// filters are passed along.
			if (AppConfig.currentUser == null) {
				PageRouter.openLogin();
			} else {
				if (AppConfig.currentUser.getUserName() == null || "".equals(AppConfig.currentUser.getUserName())) {
					PageRouter.openCompleteProfile();
				} else {
					PageRouter.openSecretaryFilter(sex, level, ability);
				}
			}
			break;
		}
	}
	@Override
	public void onRefresh() {
		// A pull gesture reloads from page 1 with the current filters.
		loadSilently(-1);
	}
}
