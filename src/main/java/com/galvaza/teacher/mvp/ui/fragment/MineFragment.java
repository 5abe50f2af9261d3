/*
 * Shows a user's name, phone, school and class and routes row taps to a settings screen, a
 * password screen or a logout confirmation. Dagger injects the MinePresenter in
 * setupFragmentComponent. initData and every onVisible ask it for user info. The answer arrives
 * through the MineContract.View callback updateUserInfo, which fills the four TextViews.
 * showLoading, hideLoading and setData do nothing, so this screen shows no progress indicator of
 * its own.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.allelia.app.mark.FirstActivity;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.base.BaseLazyFragment;
import com.galvaza.teacher.app.utils.AppUtils;
import com.galvaza.teacher.di.component.DaggerMineComponent;
import com.galvaza.teacher.mvp.contract.MineContract;
import com.galvaza.teacher.mvp.model.entity.UserInfoEntity;
import com.galvaza.teacher.mvp.presenter.MinePresenter;
import com.galvaza.teacher.mvp.ui.activity.UpdatePasswordActivity;

import java.util.Objects;

public class MineFragment extends BaseLazyFragment<MinePresenter> implements MineContract.View {

    /**
     * The four TextViews must be non-null before updateUserInfo runs, because it calls setText on
     * each without a check; mRootView is handed to ImmersionBar as the title bar view.
     */
    View mRootView;
    TextView mTvUsername;
    TextView mTvPhone;
    TextView mTvSchoolName;
    TextView mTvClassName;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(mRootView)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected boolean isNeedKeepToolbar() {
        return false;
    }

    @Override
    public View initStatusView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params and the caller adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_layout_mine, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection is what sets mPresenter; initData and onVisible pass it through
        // requireNonNull, so they throw if this has not run.
        DaggerMineComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Switches straight to the content view, because no loading state is shown while user info
        // is fetched.
        mStatusLayoutManager.showContent();
        // requireNonNull throws a NullPointerException instead of silently skipping the request if
        // mPresenter is unset.
        Objects.requireNonNull(mPresenter).getUserInfo();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Asks for user info on every return to this page, so the fields refresh each time; when
        // initData and onVisible both run, two requests go out.
        Objects.requireNonNull(mPresenter).getUserInfo();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateUserInfo(@NonNull UserInfoEntity data) {
        // TextUtils.isEmpty treats null and "" alike, so a null or empty value shows "--"; for
        // example, a null phone gives "--" and "123" gives "123".
        mTvUsername.setText(TextUtils.isEmpty(data.getUserName()) ? "--" : data.getUserName());
        mTvPhone.setText(TextUtils.isEmpty(data.getPhone()) ? "--" : data.getPhone());
        mTvSchoolName.setText(TextUtils.isEmpty(data.getSchoolName()) ? "--" : data.getSchoolName());
        mTvClassName.setText(TextUtils.isEmpty(data.getClassName()) ? "--" : data.getClassName());
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Uses the application context, so the toast does not hold a reference to the fragment's
        // context.
        ArmsUtils.makeText(mContext.getApplicationContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Throws if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).finish();
    }


    /**
     * Dispatches on the clicked view's id; any id not listed does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setting:
                // The settings row calls Fragment.startActivity directly, while the password row
                // goes through launchActivity and ArmsUtils.
                startActivity(new Intent(mContext, FirstActivity.class));
                break;
            case R.id.rl_update_password:
                launchActivity(new Intent(mContext, UpdatePasswordActivity.class));
                break;
            case R.id.tv_log_out:
                // Sets XPopup's static primary color to common_color before the dialog is built;
                // this global setting also applies to every later XPopup.
                XPopup.setPrimaryColor(ArmsUtils.getColor(mContext, R.color.common_color));
                // AppUtils.logout runs only when the user confirms, and cancelling does nothing.
                // getActivity is checked when the callback fires, so a detached fragment throws at
                // that point.
                new XPopup.Builder(mContext)
                        .asConfirm("确定要退出么？", "退出后将自动清除您的账号相关数据", () -> AppUtils.logout(Objects.requireNonNull(getActivity())))
                        .show();
                break;
            default:
                break;
        }
    }


}
