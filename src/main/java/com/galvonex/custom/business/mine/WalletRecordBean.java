/*
 * Holds one wallet income entry: type, merchant name, flow total, commission ratio and earned
 * amount. All five values are set once by the constructor and exposed only through getters.
 */
package com.galvonex.custom.business.mine;

public class WalletRecordBean {
    private String incomeType; //交易类型
    private String merchantName; //商户名称
    private String flowAmount; //流水总额（货款）
    private String shareRatio; //分佣比例
    private String incomeAmount; //按比例获得

    /**
     * Amounts and ratio are stored as strings exactly as given, so any arithmetic needs the caller
     * to parse them first.
     */
    public WalletRecordBean(String incomeType, String merchantName, String flowAmount, String shareRatio, String incomeAmount) {
        this.incomeType = incomeType;
        this.merchantName = merchantName;
        this.flowAmount = flowAmount;
        this.shareRatio = shareRatio;
        this.incomeAmount = incomeAmount;
    }

    public String getFlowAmount() {
        return flowAmount;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getShareRatio() {
        return shareRatio;
    }
}
