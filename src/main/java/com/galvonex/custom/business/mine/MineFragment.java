/*
 * Shows the signed-in user's profile tab: each time the fragment resumes it loads the profile from
 * the server and fills in the nickname, phone, circular avatar and an auth-status label. Taps go
 * to onClick, which opens other screens through startContainerActivity. The loaded profile is kept
 * in userInfo and the click handlers read it, so taps that need it do nothing until a load has
 * succeeded. Every request subscription goes into one CompositeDisposable, which is cleared when
 * the view is destroyed.
 */
package com.galvonex.custom.business.mine;

import com.galvonex.custom.R;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galvonex.custom.business.login.EditPwdFragment;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.utils.UserUtils;

import com.bumptech.glide.Glide;
import app.mine.listener.MineLogoutDialogConsumer;
import app.mine.listener.MineLogoutResultConsumer;
import app.mine.listener.MineUserInfoErrorCallback;
import app.mine.listener.MineLoadingConsumer;
import app.mine.listener.MineDialPhoneClickListener;
import app.mine.listener.MineLogoutErrorCallback;
import app.mine.listener.MineRefreshListener;
import app.databinding.MineBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MineFragment extends BasicFragment<MineBinding, BaseViewModel> {
    /**
     * Null until a successful response carries data. Each later success replaces it, and a success
     * with null data sets it back to null.
     */
    private InfoVo userInfo;
    /**
     * The number shown in the customer-service confirmation message.
     */
    private final String servicePhone = "13000000000";
    /**
     * Created lazily by addSubscribe on the first request.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Every view listed here sends taps to onClick, where the view id picks the action. Four of
     * these views (header, nickname, phone and user-info row) all lead to goModifyInfoFragment.
     */
    private void bindAllClickEvents() {
        binding.layoutUserInfo.setOnClickListener(this);
        binding.ivHeader.setOnClickListener(this);
        binding.tvNickname.setOnClickListener(this);
        binding.tvPhone.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
        binding.layoutAboutUs.setOnClickListener(this);
        binding.layoutMyWallet.setOnClickListener(this);
        binding.layoutService.setOnClickListener(this);
        binding.layoutInvite.setOnClickListener(this);
        binding.layoutRecommendList.setOnClickListener(this);
        binding.layoutAddress.setOnClickListener(this);
        binding.layoutFeedBack.setOnClickListener(this);
    }

    private void initSmartRefreshLayout() {
        // The listener is assigned straight to the layout's field. Load-more is turned off, so the
        // layout only offers pull-down refresh.
        binding.smartRefreshLayout.mRefreshListener = new MineRefreshListener(this);
        binding.smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        super.initData();
        bindAllClickEvents();
        initSmartRefreshLayout();
    }

    /**
     * Success handler for getUserInfo; isSilent is the same flag the caller passed in.
     */
    public void handleInfoResponse(boolean isSilent, ResponseData response) {
        if (!isSilent) {
            dismissDialog();
        }

        // The refresh animation is ended for every response, success or not, and also for loads
        // started from onResume.
        if (binding.smartRefreshLayout != null) {
            binding.smartRefreshLayout.finishRefresh();
        }

        // On failure the server message is toasted, and userInfo and the views keep their previous
        // values.
        if (response.isSuceess()) {
            userInfo = (InfoVo) response.data;
            if (userInfo != null) {
                binding.tvNickname.setText(userInfo.getNickName());
                binding.tvPhone.setText(userInfo.getPhone());

                Glide.with(this)
                        .load(userInfo.getHeadImg())
                        .transform(new CircleCrop())
                        .into(binding.ivHeader);

                // 0 pending review, 1 verified, 2 rejected, anything else not verified
                int authStatus = authStatus();
                if (authStatus == 0) {
                    binding.stuts.setText("待审核");
                    binding.stuts.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
                } else if (authStatus == 1) {
                    binding.stuts.setText("已认证");
                    binding.stuts.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                } else if (authStatus == 2) {
                    binding.stuts.setText("审核驳回");
                    binding.stuts.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                } else {
                    binding.stuts.setText("未认证");
                    binding.stuts.setTextColor(getResources().getColor(android.R.color.darker_gray));
                }

                // The status is written back to the shared login object so code elsewhere that
                // reads UserUtils.getLoginVo() sees the latest value.
                UserUtils.getLoginVo().setAuthStatus(authStatus);
            }
        } else {
            ToastUtils.showLong(response.msg);
        }
    }

    public void addSubscribe(Disposable subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    /**
     * The loaded profile's auth status; -1 (not verified) for a member without an identity record.
     */
    private int authStatus() {
        // Needs userInfo to be non-null; handleInfoResponse and the layout_auth branch both check
        // this before calling.
        return userInfo.getMemberInfoDTO() == null ? -1 : userInfo.getMemberInfoDTO().getAuthStatus();
    }

    /**
     * Does nothing until the profile is loaded. The keys "nickName" and "headImg" are the ones
     * ModifyInfoFragment.initParam reads.
     */
    public void goModifyInfoFragment() {
        if (userInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("nickName", userInfo.getNickName());
        bundle.putString("headImg", userInfo.getHeadImg());
        // The bundle is stored on this fragment as well as handed to the new screen.
        setArguments(bundle);
        startContainerActivity(ModifyInfoFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void onClick(View v) {
        // The invite and auth branches also test userInfo. When it is null the chain falls through
        // and the tap does nothing.
        int id = v.getId();
        if (id == R.id.iv_header) {
            goModifyInfoFragment();
        } else if (id == R.id.btn_logout) {
            logout();
        }
        else if (id == R.id.layout_recommend_list) {
            // These screens are named by string, so renaming one of those classes breaks the tap
            // only at run time.
            startContainerActivity("com.galvonex.custom.business.mine.RecommendListFragment");
        } else if (id == R.id.layout_about_us) {
            startContainerActivity("com.galvonex.custom.business.mine.AboutUsFragment");
        }else if (id == R.id.layout_address) {
            startContainerActivity("com.galvonex.custom.business.mine.AddressListFragment");
        }
        else if (id == R.id.layout_feed_back) {
            startContainerActivity("com.galvonex.custom.business.mine.FeedBackFragment");
        }

        else if (id == R.id.layout_invite && userInfo != null) {
            // The invite value passed to ShareFragment is the user's invitation code, from the
            // loaded profile.
            Bundle inviteBundle = new Bundle();
            inviteBundle.putString("invite", userInfo.getInvitationCode());
            startContainerActivity("com.galvonex.custom.business.mine.ShareFragment", inviteBundle);
        } else if (id == R.id.layout_my_wallet) {
            startContainerActivity(MyWalletFragment.class.getCanonicalName());
        } else if (id == R.id.layout_service) {
            // The negative button has no listener and only closes the dialog. The positive button
            // hands the action to MineDialPhoneClickListener.
            new AlertDialog.Builder(getActivity())
                    .setTitle("联系客服")
                    .setMessage("是否拨打客服电话：\n" + servicePhone)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("拨打", new MineDialPhoneClickListener(this))
                    .show();
        } else if (id == R.id.tv_nickname) {
            goModifyInfoFragment();
        }else if (id == R.id.layout_user_info) {
            goModifyInfoFragment();
        }
        else if (id == R.id.tv_phone) {
            goModifyInfoFragment();
        }
        else if (id == R.id.layout_auth && userInfo != null) {
            if (authStatus() == 0) {
                ToastUtils.showShort("审核中...");
            } else if (authStatus() == 1) {
                ToastUtils.showShort("已认证");
            } else {
                startContainerActivity(IdAuthFragment.class.getCanonicalName());
            }
        } else if (id == R.id.layout_pwd) {
            startContainerActivity(EditPwdFragment.class.getCanonicalName());
        }

    }


    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen when the user returns from another
        // screen, such as after saving a new nickname in ModifyInfoFragment.
        getUserInfo(false);
    }

    @Override
    public void onDestroyView() {
        if (compositeDisposable != null) {
            // clear() disposes the running requests but leaves the container usable, so requests
            // made after the view is recreated can still be added.
            compositeDisposable.clear();
        }
        super.onDestroyView();
    }

    public void getUserInfo() {
        getUserInfo(false);
    }

    // isSilent: when false the loading dialog is dismissed once the response arrives
    public void getUserInfo(boolean isSilent) {
        // MineLoadingConsumer runs at subscription time with the same isSilent flag. Errors go
        // through DefaultErrorConsumer wrapping MineUserInfoErrorCallback, and the subscription is
        // tracked so it is cancelled with the view.
        addSubscribe(Api.apiService().getInfo()
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new MineLoadingConsumer(this, isSilent))
                .subscribe(response -> handleInfoResponse(isSilent, (ResponseData) response), new DefaultErrorConsumer(new MineUserInfoErrorCallback(this, isSilent))));
    }

    public void logout() {
        // Same pattern as getUserInfo: MineLogoutDialogConsumer runs on subscription, and the
        // result and error go to the logout listener classes, which each receive this fragment.
        addSubscribe(Api.apiService().logout()
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new MineLogoutDialogConsumer(this))
                .subscribe(new MineLogoutResultConsumer(this), new DefaultErrorConsumer(new MineLogoutErrorCallback(this))));
    }
}
