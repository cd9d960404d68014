package com.galvonex.custom.business.order;

import java.util.List;

/**
 * Body of getMerchantAndGoodsByMemberOrderIdV2: the draft order and the goods to quote.
 */
public class MerchantGoodsRequest {
    private String memberOrderId;
    private List<String> goodsIds;

    public MerchantGoodsRequest(String memberOrderId, List<String> goodsIds) {
        this.memberOrderId = memberOrderId;
        this.goodsIds = goodsIds;
    }
}
