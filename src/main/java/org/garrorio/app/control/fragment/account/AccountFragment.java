/*
 * My-account page. It first shows the name and photo of AppConfig.currentUser, then loads the
 * level and balance from the server, and sends each entry to PageRouter. Load id -1 fetches user
 * info into response and id 1 uploads photoFile into uploadResponse; onLoadFinished reads the
 * field that matches the id. A newly picked photo arrives with its bytes packed in a string. It is
 * shown at once, written to the cache and then uploaded. Refresh 4 reloads the user info.
 */
package org.garrorio.app.control.fragment.account;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.Charset;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonUser;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.api.UserApi;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.DialogHelper;
import org.garrorio.app.model.load.volley.toolbox.ImageRequestManager;
import org.garrorio.app.model.local.LocalDataStore;
import org.garrorio.app.model.third.photo.PhotoPicker;
import org.garrorio.app.model.util.FileUtil;

/**
 * 我的: 头像, 等级, 余额, 以及百宝箱, 订单, 兑换码, 召唤, 地址, 设置的入口.
 * 点击头像选取新图片 (PhotoPicker 以刷新5交回), 保存后上传.
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {

    private BaseInfo response;// 用户信息
    private BaseInfo uploadResponse;// 上传头像
    private Gson gson;
    /**
     * Kept from the last successful user-info load so the balance page opens with the same figure;
     * it is 0 until then.
     */
    private float money;// 余额
    private File photoFile;// 待上传的头像

    private ImageView photoImage;
    private TextView nameText, levelText, moneyText;
    private View financeLayout, boxLayout, orderLayout, escapesLayout, callLayout, addressLayout, setupLayout;

    @Override
    public void bindListeners() {
        photoImage.setOnClickListener(this);
        financeLayout.setOnClickListener(this);
        boxLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        escapesLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        setupLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initContent(LayoutInflater inflater) {
        // Skipped when nobody is logged in, which leaves the layout's defaults in place.
        if (AppConfig.currentUser != null) {
            nameText.setText(AppConfig.currentUser.getUserName());
            ImageRequestManager.getInstance().displayImageDefaultScale(AppConfig.currentUser.getPhotoUrl(), photoImage,
                    R.drawable.default_user, R.drawable.default_user);
        }
    }

    @Override
    public void initData(Bundle data) {
        gson = new Gson();
    }

    @Override
    public void initViews(View rootView) {
        photoImage = (ImageView) rootView.findViewById(R.id.image_personal);
        nameText = (TextView) rootView.findViewById(R.id.text_name);
        levelText = (TextView) rootView.findViewById(R.id.text_level);
        moneyText = (TextView) rootView.findViewById(R.id.text_money);
        financeLayout = rootView.findViewById(R.id.linear_finance);
        boxLayout = rootView.findViewById(R.id.linear_box);
        orderLayout = rootView.findViewById(R.id.linear_order);
        escapesLayout = rootView.findViewById(R.id.linear_escapes);
        callLayout = rootView.findViewById(R.id.linear_call);
        addressLayout = rootView.findViewById(R.id.linear_address);
        setupLayout = rootView.findViewById(R.id.relative_setup);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.image_personal:
            PhotoPicker.getInstance().pickPhoto(getActivity());
            break;
        case R.id.linear_finance:
            PageRouter.openBalance(money);
            break;
        case R.id.linear_box:
            PageRouter.openTreasureBox();
            break;
        case R.id.linear_order:
            PageRouter.openAllOrders();
            break;
        case R.id.linear_escapes:
            PageRouter.openExchangeCode();
            break;
        case R.id.linear_call:
            PageRouter.openAllCalls();
            break;
        case R.id.linear_address:
            PageRouter.openAddressList();
            break;
        case R.id.relative_setup:
            PageRouter.openSettings();
            break;
        }
    }

    /**
     * -1: 用户信息; 1: 上传头像, 成功后保存返回的用户信息中的头像地址.
     */
    @Override
    public void loadInBackground(int position) {
        if (-1 == position) {
            response = UserApi.getUserInfo();
        } else if (1 == position) {
            // Runs in the background load. photoFile was written in onLoadResult just before load
            // 1 was started.
            uploadResponse = UserApi.uploadImage(photoFile.getPath());
            if (200 == uploadResponse.getCode()) {
                // On success only the photo URL is taken from the reply's data, parsed as
                // UserInfo. The updated current user is then stored through LocalDataStore.
                AppConfig.currentUser.setPhotoUrl(gson.fromJson(uploadResponse.getData(), UserInfo.class).getPhotoUrl());
                LocalDataStore.saveUser(AppConfig.currentUser);
            }
        }
    }

    @Override
    public void onLoadFinished(int position) {
        if (-1 == position) {
            if (200 == response.getCode()) {
                GsonUser user = gson.fromJson(response.getData(), GsonUser.class);
                money = user.getMoney();
                levelText.setText(String.valueOf(user.getUserLevel()));
                // Example: a balance of 12.5 shows as "￥ 12.5". The float is joined by string
                // concatenation, so a whole amount such as 10 shows as "￥ 10.0".
                moneyText.setText("￥ " + money);
            } else {
                DialogHelper.showToast(getActivity(), response.getMessage());
            }
        } else if (1 == position) {
            // The server message appears whether the upload succeeded or failed.
            DialogHelper.showToast(getActivity(), uploadResponse.getMessage());
        }
    }

    @Override
    public void onLoadResult(int position, Bundle data) {
        // 选取的新头像: 先显示, 保存到缓存目录后上传
        if (5 == position && AppConfig.currentUser != null) {
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so a string holding one
            // char per byte turns back into the same bytes.
            byte[] bytes = data.getString("icon_bytes").getBytes(Charset.forName("ISO-8859-1"));
            // Shown at once from memory, before the upload has finished.
            photoImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            // The upload in loadInBackground reads the file's path from photoFile.
            photoFile = FileUtil.writeBytesToCache(getActivity(), bytes, AppConfig.jpgPath);
            loadWithMessage(1, "正在上传");
        } else if (4 == position) {
            // 订单有变化 (如余额支付): 重新加载等级和余额
            loadSilently(-1);
        }
    }

    @Override
    public void onPreLoad(int position) {

    }

    @Override
    public void releaseResources() {

    }
}
