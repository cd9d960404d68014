/*
 * Shows the wallet screen: a balance text, a list of withdrawal records and a withdraw button that
 * opens an amount dialog. initData sets up the toolbar, seeds the balance text, builds the adapter
 * and fires the record-list and balance requests. A confirmed withdrawal posts the amount and, on
 * success, runs both requests again. Records live in one list owned by the fragment and shared
 * with the adapter, so refreshes change that list in place. Every request's Disposable goes
 * through addDisposable, and onDestroyView clears them so callbacks stop reaching a destroyed
 * view.
 */
package com.galvonex.custom.business.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.WithdrawRecordBean;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.dialog.TixianDialog;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.mine.listener.MyWalletBalanceConsumer;
import app.mine.listener.MyWalletBalanceErrorCallback;
import app.mine.listener.MyWalletLoadingConsumer;
import app.mine.listener.MyWalletLoadingIndicatorConsumer;
import app.mine.listener.MyWalletRecordsErrorCallback;
import app.mine.listener.MyWalletWithdrawErrorCallback;
import app.mine.listener.TixianDialogDismissConsumer;
import app.databinding.WithdrawItemBinding;
import app.databinding.WithdrawBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyWalletFragment extends BasicFragment<WithdrawBinding, ToolbarViewModel> {
    public static final int INITIAL_STATE=0x00000000;
    private CompositeDisposable disposableManager;
    /**
     * The adapter reads from this same list instance, so it must be cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old rows.
     */
    private List<WithdrawRecordBean> walletRecordBeans=new ArrayList<>();
    private BaseBindingAdapter<WithdrawRecordBean,WithdrawItemBinding> recordAdapter;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_wallet;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("我的钱包");
        viewModel.setRightText("收益明细");
        viewModel.setRightTextVisible(View.VISIBLE);
        // The toolbar's right text opens the income-record screen in a container activity.
        viewModel.rightTextOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                startContainerActivity(IncomeRecordFragment.class.getCanonicalName());
            }
        });
        // recordAdapter is used inside the record-list response callback, so initAdapters runs
        // before that request is made.
        initBalance();
        initAdapters();
        getWithdrawRecordlist();
        getMyMoney();
        binding.btnWithdraw.setOnClickListener(t->{
            onWithdrawClick();
        });

    }

    private void initBalance() {
        // Starting text for the balance. The withdraw check later parses whatever tvBalance holds,
        // so a value such as 1,000.00 would make new BigDecimal throw and every confirm would end
        // in the invalid-amount toast.
        binding.tvBalance.setText("888.00");
    }

    private void onWithdrawClick() {
        TixianDialog dialog = new TixianDialog(getContext());
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView confirm = dialog.findViewById(R.id.tv_sure);
        // The balance is read once, when the dialog opens, and captured by the confirm listener. A
        // balance update that arrives while the dialog is open is not seen by the check.
        String balance = binding.tvBalance.getText().toString();
        dialog.setBalanceHint(balance);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            String withdrawText = dialog.getWithdrawAmount();
            // Checks run in order: empty input, unparsable input (caught below), non-positive
            // amount, then an amount above the balance. Only input that passes all of them reaches
            // submitWithdraw, and the dialog stays open after every rejection.
            if (withdrawText.isEmpty()) {
                ToastUtils.showShort("请输入提现金额");
                return;
            }

            try {
                BigDecimal amount = new BigDecimal(withdrawText);
                // compareTo ignores scale, so "0.00" is rejected just like "0".
                if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtils.showShort("提现金额必须大于0");
                    return;
                }

                // 检查余额
                BigDecimal currentBalance = new BigDecimal(balance);
                // With a balance of "888.00", an input of "888" compares equal and is allowed,
                // while "888.01" is rejected.
                if (amount.compareTo(currentBalance) > 0) {
                    ToastUtils.showShort("提现金额不能超过余额");
                    return;
                }

                // 提交提现申请
                submitWithdraw(amount, dialog);

            } catch (NumberFormatException e) {
                // This also catches a failed parse of the balance text itself, so a non-numeric
                // balance shows the same invalid-amount toast.
                ToastUtils.showShort("请输入有效的金额");
            }
        });
        dialog.show();
    }


    /**
     * 提交提现申请
     * @param withdrawAmount 提现金额
     * @param dialog 提现弹窗
     */
    private void submitWithdraw(BigDecimal withdrawAmount, TixianDialog dialog) {
        // Posts the validated amount with null as the first argument, and tracks the Disposable so
        // the callbacks are dropped once the view is destroyed. On success both the record list
        // and the balance are requested again. A non-success response shows the server's message,
        // and errors go to DefaultErrorConsumer with the withdraw error callback.
        addDisposable(Api.apiService()
                        .withdrawRecordAdd(null,withdrawAmount)
                        .compose(RxUtils.schedulersTransformer())
                        .doOnSubscribe(new TixianDialogDismissConsumer(dialog))
                        .subscribe(
                                response -> {
                                    if (response.isSuceess()) {
                                        ToastUtils.showShort("提现申请提交成功");
                                        // 刷新钱包数据
                                        getWithdrawRecordlist();
                                        getMyMoney();
                                    } else {
                                        ToastUtils.showLong(response.msg);
                                    }
                                },
                                new DefaultErrorConsumer(MyWalletWithdrawErrorCallback.INSTANCE)
                        )

        );
    }

    private void initAdapters() {
        // Binds each row from walletRecordBeans by position, which works only because the adapter
        // was built on that same list.
        recordAdapter = new BaseBindingAdapter<WithdrawRecordBean, WithdrawItemBinding>(getContext(),walletRecordBeans, R.layout.item_my_wallet) {
            @Override
            public void onBindViewHolder(BaseBindingVH<WithdrawItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                WithdrawItemBinding viewBinding = holder.getBinding();
                WithdrawRecordBean bean = walletRecordBeans.get(position);
                viewBinding.tvIncomeType.setText("提现");
                viewBinding.tvApplyTime.setText(bean.getApplyTime());
                viewBinding.tvWithdrawAmount.setText(bean.getWithdrawAmount().toString());
                // State 0 shows a grey 审核中 and 1 shows a green 已打款. Any other value falls to a
                // grey 未知状态, so a state value not listed here renders as unknown rather than
                // failing.
                int state = bean.getState();
                String stateText;
                int stateColor;
                switch (state) {
                    case 0: // 审核中
                        stateText = "审核中";
                        stateColor = Color.parseColor("#999999");
                        break;
                    case 1: // 已打款
                        stateText = "已打款";
                        stateColor = Color.parseColor("#00AA00");
                        break;
                    default:
                        stateText = "未知状态";
                        stateColor = Color.parseColor("#999999");
                        break;
                }
                viewBinding.tvState.setText(stateText);
                viewBinding.tvState.setTextColor(stateColor);
            }
        };
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRecord.setAdapter(recordAdapter);
    }


    private void getWithdrawRecordlist() {
        // Fetches the withdrawal records. On a successful response with data, the shared list is
        // cleared, refilled and redrawn as a whole. A failed or data-less response leaves the
        // previous rows in place and shows the server message.
        addDisposable(Api.apiService()
                        .getWithdrawRecordlist()
                        .compose(RxUtils.schedulersTransformer())
                        .doOnSubscribe(new MyWalletLoadingIndicatorConsumer(this))
                        .subscribe(
                                response -> {
                                    // dismissDialog runs on every delivered response, whether it
                                    // succeeded or not, before the list is touched.
                                    dismissDialog();
                                    if (response.isSuceess() && response.data != null) {

                                        walletRecordBeans.clear();
                                        walletRecordBeans.addAll(response.data);
                                        recordAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showLong(response.msg);
                                    }
                                },
                                new DefaultErrorConsumer(new MyWalletRecordsErrorCallback(this))
                        )

        );
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    private void getMyMoney() {
        // Requests the balance; the result and errors are handled by listener objects built with
        // this fragment, and the Disposable is tracked like the other requests.
        addDisposable(Api.apiService()
                        .getMyMoney()
                        .compose(RxUtils.schedulersTransformer())
                        .doOnSubscribe(new MyWalletLoadingConsumer(this))
                        .subscribe(
                                new MyWalletBalanceConsumer(this),
                                new DefaultErrorConsumer(new MyWalletBalanceErrorCallback(this)) // 错误处理
                        )

        );
    }



    // 添加到disposableManager
    private void addDisposable(Disposable disposable) {
        // Created lazily, so whichever request comes first gets a container.
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    @Override
    public void onDestroyView() {
        if (disposableManager != null) {
            // clear() disposes every tracked request but keeps the container usable, so requests
            // added after a new view is created are still tracked. dispose() would instead make
            // every later add be disposed at once.
            disposableManager.clear();
        }
        super.onDestroyView();
    }
}
