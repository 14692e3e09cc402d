/*
 * Edits the secretary filter (sex, level and abilities), starting from the values passed in the
 * arguments. Sex and level are radio groups whose buttons are matched by tag. Abilities are loaded
 * from the local store in the background, checked when their code appears in the incoming
 * comma-separated text, and toggled by row taps. Confirming joins the checked codes, sends all
 * three values with RefreshSender and closes the page.
 */
package org.garrorio.app.control.fragment2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.AbilityInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.secretary.AbilityCheckAdapter;

/**
 * 助理筛选：性别、等级与能力。确定后把筛选条件发回助理列表并关闭。
 * 条件都是文本：空串表示不限；能力为选中能力的 code，以逗号分隔。
 */
public class SecretaryFilterFragment extends BaseFragment implements View.OnClickListener, ItemActionListener {
	private RadioGroup sexGroup;
	private RadioGroup levelGroup;
	private RecyclerView abilityList;
	private TextView confirmText;
	private AbilityCheckAdapter abilityAdapter;
	private List<AbilityInfo> abilities;
	/**
	 * Incoming filter values. The radio buttons' tags must include the sex and level values, or
	 * initContent finds no button to check.
	 */
	private String sex;
	private String level;
	private String ability;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_secretary_filter;
	}

	@Override
	public void initData(Bundle data) {
		sex = data.getString("secretary_sex");
		level = data.getString("secretary_level");
		ability = data.getString("secretary_ability");
	}

	@Override
	public void initViews(View view) {
		sexGroup = (RadioGroup) view.findViewById(R.id.secretary_filter_sex);
		levelGroup = (RadioGroup) view.findViewById(R.id.secretary_filter_level);
		abilityList = (RecyclerView) view.findViewById(R.id.secretary_filter_abilities);
		confirmText = (TextView) view.findViewById(R.id.secretary_filter_confirm);
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		// 每个选项的 tag 即其筛选值
		((RadioButton) sexGroup.findViewWithTag(sex)).setChecked(true);
		((RadioButton) levelGroup.findViewWithTag(level)).setChecked(true);
		abilityList.setLayoutManager(new LinearLayoutManager(getActivity()));
		abilityAdapter = new AbilityCheckAdapter(inflater);
		abilityAdapter.setItemListener(this);
		abilityList.setAdapter(abilityAdapter);
	}

	@Override
	public void bindListeners() {
		confirmText.setOnClickListener(this);
	}

	@Override
	public void onPreLoad(int workCode) {
	}

	@Override
	public void loadInBackground(int workCode) {
		// 能力表来自本地数据库
		abilities = LocalDataStore.getAbilities();
	}

	@Override
	public void onLoadFinished(int workCode) {
		if (abilities != null) {
			// Splits the incoming text on commas, so "3,7" checks the abilities whose codes are 3
			// and 7. Codes are compared as text with contains.
			List<String> checkedCodes = Arrays.asList(ability.split(","));
			for (int i = 0; i < abilities.size(); i++) {
				abilities.get(i).setIsCheck(checkedCodes.contains(abilities.get(i).getCode()));
			}
		}
		// Called even when the store returned null, in which case the adapter receives null.
		abilityAdapter.setAbilities(abilities);
	}

	@Override
	public void onItemClick(int position) {
		// Flips only the tapped ability, then passes the list to the adapter again to redraw the
		// check.
		abilities.get(position).setIsCheck(!abilities.get(position).isCheck());
		abilityAdapter.setAbilities(abilities);
	}

	@Override
	public void onItemLongClick(int position) {
	}

	@Override
	public void onClick(View v) {
		StringBuffer codeBuffer = new StringBuffer();
		if (abilities != null) {
			for (int i = 0; i < abilities.size(); i++) {
				if (abilities.get(i).isCheck()) {
					// A comma goes before every code except the first, so checked codes 3 and 7
					// give "3,7". With nothing checked the result is an empty string, the no-limit
					// value.
					codeBuffer.append(codeBuffer.length() == 0 ? "" : ",");
					codeBuffer.append(abilities.get(i).getCode());
				}
			}
		}
		// The sex and level sent are the tags of the checked radio buttons, so each group needs a
		// checked button when the user confirms.
		RefreshSender.sendSecretaryFilterRefresh(
				(String) sexGroup.findViewById(sexGroup.getCheckedRadioButtonId()).getTag(),
				(String) levelGroup.findViewById(levelGroup.getCheckedRadioButtonId()).getTag(),
				codeBuffer.toString());
		closeActivity();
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
