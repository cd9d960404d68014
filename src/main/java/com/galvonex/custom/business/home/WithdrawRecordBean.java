package com.galvonex.custom.business.home;

import java.math.BigDecimal;

/**
 * One withdrawal of the wallet (withdrawRecord/list). state: 0 under review, 1 paid.
 */
public class WithdrawRecordBean {
    private String applyTime;
    private BigDecimal withdrawAmount;
    private int state;

    public String getApplyTime() {
        return applyTime;
    }

    public BigDecimal getWithdrawAmount() {
        return withdrawAmount;
    }

    public int getState() {
        return state;
    }
}
