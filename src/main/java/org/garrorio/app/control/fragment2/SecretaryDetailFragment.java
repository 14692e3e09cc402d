/*
 * Shows one secretary's profile, parsed from the JSON passed in the arguments, and sends that
 * secretary back when the choose button is tapped. initContent fills every view from that object:
 * name, level, staff number and service count, introduction, working days and hours, photo and
 * ability list. It depends on secretaryInfo being set in initData and on the views found in
 * initViews.
 */
package org.garrorio.app.control.fragment2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.secretary.AbilityNameAdapter;

/**
 * 助理详情：姓名、照片、等级、简介、工号与服务次数、工作星期与时间、能力。选择后把助理发回。
 */
public class SecretaryDetailFragment extends BaseFragment implements View.OnClickListener {
	private ImageView photoImage;
	private TextView nameText;
	private TextView levelText;
	private TextView numberText;
	private TextView introductionText;
	private TextView weekText;
	private TextView timeText;
	private TextView chooseText;
	private RecyclerView abilityList;
	/**
	 * Parsed once in initData. It is null if the secretary_info argument is missing.
	 */
	private SecretaryInfo secretaryInfo;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_secretary_detail;
	}

	@Override
	public void initData(Bundle data) {
		secretaryInfo = new Gson().fromJson(data.getString("secretary_info"), SecretaryInfo.class);
	}

	@Override
	public void initViews(View view) {
		photoImage = (ImageView) view.findViewById(R.id.secretary_detail_photo);
		nameText = (TextView) view.findViewById(R.id.secretary_detail_name);
		levelText = (TextView) view.findViewById(R.id.text_level);
		numberText = (TextView) view.findViewById(R.id.text_number);
		introductionText = (TextView) view.findViewById(R.id.text_remark);
		weekText = (TextView) view.findViewById(R.id.text_week);
		timeText = (TextView) view.findViewById(R.id.secretary_detail_time);
		chooseText = (TextView) view.findViewById(R.id.secretary_detail_choose);
		abilityList = (RecyclerView) view.findViewById(R.id.secretary_detail_abilities);
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		nameText.setText(secretaryInfo.getSecName());
		// For example, level 3 reads as LV3.
		levelText.setText("LV" + secretaryInfo.getLevel());
		// A staff number of 1024 with 56 services reads as 工号 1024  服务 56 次.
		numberText.setText("工号 " + secretaryInfo.getSecNumber() + "  服务 " + secretaryInfo.getServiceNumber() + " 次");
		introductionText.setText(secretaryInfo.getSelfIntroduction());
		// 只列出提供服务的星期
		StringBuffer weekBuffer = new StringBuffer();
		// A missing week list leaves the text empty. Only entries whose isService equals 1 are
		// shown, each followed by a space, and the trim below removes the trailing one.
		if (secretaryInfo.getWeek() != null) {
			for (int i = 0; i < secretaryInfo.getWeek().size(); i++) {
				if (1 == secretaryInfo.getWeek().get(i).getIsService()) {
					weekBuffer.append(secretaryInfo.getWeek().get(i).getWeek());
					weekBuffer.append(" ");
				}
			}
		}
		weekText.setText(weekBuffer.toString().trim());
		timeText.setText(secretaryInfo.getStartTime() + " - " + secretaryInfo.getEndTime());
		// The photo URL is the configured secretary base URL plus the relative path. The same
		// default drawable is given for both drawable arguments.
		ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.secUrl + secretaryInfo.getPhotoURL(),
				photoImage, R.drawable.default_secretary, R.drawable.default_secretary);
		abilityList.setLayoutManager(new LinearLayoutManager(getActivity()));
		AbilityNameAdapter abilityAdapter = new AbilityNameAdapter(inflater);
		abilityList.setAdapter(abilityAdapter);
		abilityAdapter.setAbilities(secretaryInfo.getAbility());
	}

	@Override
	public void bindListeners() {
		// Only the choose text has this listener, so onClick does not check the view id.
		chooseText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 选中的助理发回后，详情页与助理列表页都会关闭。
		RefreshSender.sendSecretaryRefresh(secretaryInfo);
	}

	@Override
	public void onPreLoad(int workCode) {
	}

	@Override
	public void loadInBackground(int workCode) {
	}

	@Override
	public void onLoadFinished(int workCode) {
	}

	@Override
	public void onLoadResult(int workCode, Bundle data) {
	}

	@Override
	public void releaseResources() {
	}

	@Override
	public String getStatisticName() {
		return null;
	}
}
