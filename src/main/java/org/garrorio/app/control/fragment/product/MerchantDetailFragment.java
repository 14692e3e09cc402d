/*
 * Prices a cooperation product from an amount the user enters. A load at -1 fills the detail
 * adapter with the product's contents. The calculate button stores the amount in money and loads
 * position 3, which asks for the formula price. On success, an estimate order is built and the
 * list switches from detailAdapter to selectAdapter, with the amount bar hidden. selectAdapter
 * calls back onSelectAction to switch back, or onSubmit to choose the product or close. money and
 * response pass data from one step to the next.
 */
package org.garrorio.app.control.fragment.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.bean.ProductContentInfo;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.adapter2.OrderSelectAdapter;
import org.garrorio.app.model.adapter2.MerchantDetailAdapter;
import org.garrorio.app.model.api.SecretaryApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;

/**
 * 商家合作详情: the cooperation product with its formula and contents. An amount goes through the
 * product's formula (/User/formula); the priced product then replaces the detail, and its footer
 * chooses the product (sent back to the call page like a chosen product) or not, or goes back to
 * enter another amount.
 */
public class MerchantDetailFragment extends BaseFragment implements View.OnClickListener {

	private Gson gson;
	/**
	 * Set in loadInBackground for positions -1 and 3 and read in onLoadFinished for the same
	 * position.
	 */
	private BaseInfo response;

	private ProductInfo productInfo;
	/** 输入的消费金额 */
	private float money;

	/**
	 * Shows detailAdapter or selectAdapter, depending on the step.
	 */
	private RecyclerView detailList;
	private LinearLayout amountBar;
	private EditText amountEdit;
	private TextView calculateButton;

	private MerchantDetailAdapter detailAdapter;
	/**
	 * Built in initContent but attached only after a formula result.
	 */
	private OrderSelectAdapter selectAdapter;

	@Override
	public void bindListeners() {
		calculateButton.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_merchant_detail;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initContent(LayoutInflater inflater) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		detailList.setLayoutManager(layoutManager);
		detailAdapter = new MerchantDetailAdapter(getActivity(), inflater, productInfo);
		selectAdapter = new OrderSelectAdapter(this, inflater);
		detailList.setAdapter(detailAdapter);
	}

	@Override
	public void initData(Bundle data) {
		gson = new Gson();
		productInfo = gson.fromJson(data.getString("product_info"), ProductInfo.class);
	}

	@Override
	public void initViews(View rootView) {
		detailList = (RecyclerView) rootView.findViewById(R.id.merchant_detail_list);
		amountBar = (LinearLayout) rootView.findViewById(R.id.merchant_amount_bar);
		amountEdit = (EditText) rootView.findViewById(R.id.merchant_amount);
		calculateButton = (TextView) rootView.findViewById(R.id.merchant_calculate);
	}

	@Override
	public void loadInBackground(int page) {
		// -1: 产品内容; 3: 按公式计算
		if (page == -1) {
			// The product's own type is sent with its id.
			response = SecretaryApi.getContentDetail(productInfo.getProductId(), productInfo.getType());
		} else if (page == 3) {
			response = SecretaryApi.getFormula(productInfo.getProductId(), money);
		}
	}

	@Override
	public void onLoadFinished(int page) {
		// The code is checked for both positions before either branch runs, so a failed formula
		// leaves the detail and the amount bar showing.
		if (200 != response.getCode()) {
			DialogHelper.showToast(getActivity(), response.getMessage());
			return;
		}
		if (page == -1) {
			List<ProductContentInfo> contents = gson.fromJson(response.getData(), new ContentListTypeToken().getType());
			detailAdapter.setContents(contents);
		} else if (page == 3) {
			// 按公式计价: 原金额划线, 计算后的价格为单价
			float price = JsonParser.parseString(response.getData()).getAsJsonObject().get("price").getAsFloat();
			OrderInfo estimate = new OrderInfo();
			// The JSON round trip gives a copy, so setting the estimate's prices leaves
			// productInfo untouched.
			estimate.setProduct(gson.fromJson(gson.toJson(productInfo), ProductInfo.class));
			estimate.getProduct().setRef_price(money);
			estimate.getProduct().setPriceUnit(price);
			// With money 100 and price 88, the reference price is 100, the unit price 88 and the
			// amount "88.0".
			estimate.setAmount(String.valueOf(price));
			List<OrderInfo> estimates = new ArrayList<OrderInfo>();
			estimates.add(estimate);
			selectAdapter.setOrders(estimates);
			detailList.setAdapter(selectAdapter);
			// The bar stays hidden until onSelectAction shows it again.
			amountBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.merchant_calculate:
			String amount = amountEdit.getText().toString().trim();
			try {
				// Decimals such as "12.5" parse. Empty or non-numeric text throws and stops here.
				// Zero and negative values still go on to the formula.
				money = Float.parseFloat(amount);
			} catch (NumberFormatException e) {
				DialogHelper.showToast(getActivity(), "请输入消费金额");
				return;
			}
			AppConfig.hideKeyboard(amountEdit);
			// Position 3 makes loadInBackground send money to the formula request.
			loadWithMessage(3, "正在计算");
			break;
		}
	}

	/** 返回详情, 重新输入金额 */
	public void onSelectAction() {
		// The same detailAdapter comes back with its contents, so nothing reloads; money keeps the
		// old value until the next calculation.
		detailList.setAdapter(detailAdapter);
		amountBar.setVisibility(View.VISIBLE);
	}

	/**
	 * @param choose true: the product goes back to the call page (the detail screens close on
	 *            it); false: the page just closes.
	 */
	public void onSubmit(boolean choose) {
		if (choose) {
			// The service is sent as null, and unlike the other branch this page does not close
			// itself.
			RefreshSender.sendServiceRefresh(null, productInfo);
		} else {
			closeActivity();
		}
	}

	@Override
	public void onLoadResult(int page, Bundle data) {
	}

	@Override
	public void onPreLoad(int page) {
	}

	@Override
	public void releaseResources() {
	}
}
