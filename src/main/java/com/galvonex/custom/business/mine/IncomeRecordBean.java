/*
 * Read-only row of the income list: every field is private and has a getter but no setter, so
 * values arrive only through a reflective JSON mapper such as the Gson converter that Api
 * installs.
 */
package com.galvonex.custom.business.mine;

import java.math.BigDecimal;

/**
 * One commission income row (incomeRecord/list). commissionRate is a percentage.
 */
public class IncomeRecordBean {
    private String incomeTypeName;
    private String displayUserName;
    /**
     * The three amounts are BigDecimal, so decimal values keep their exact digits. No relation
     * between flow, rate and commission is computed or checked here.
     */
    private BigDecimal flowAmount;
    private BigDecimal commissionRate;
    private BigDecimal commissionAmount;
    /**
     * Kept as the text the server sent. Nothing here parses or formats it.
     */
    private String createTime;

    public String getIncomeTypeName() {
        return incomeTypeName;
    }

    public String getDisplayUserName() {
        return displayUserName;
    }

    public BigDecimal getFlowAmount() {
        return flowAmount;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
