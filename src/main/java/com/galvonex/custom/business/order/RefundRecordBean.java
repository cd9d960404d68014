/*
 * Read-only detail of one refund as the server returns it, filled by a JSON mapper through private
 * fields with getters only. The merchant and order parts reuse the cart's types, so the same
 * nested JSON shape maps onto both screens. Its refunded lines form a list of their own small
 * getter-only type.
 */
package com.galvonex.custom.business.order;

import com.galvonex.custom.business.home.CartMerchantGroup;

import java.math.BigDecimal;
import java.util.List;

/**
 * One refund with its order, merchant and lines (memberOrderRefund/getById). state: -1 cancelled,
 * 0 applied, 1 refunded, 2 rejected, 3 refunding.
 */
public class RefundRecordBean {
    private String refundNo;
    /**
     * Boxed, so it is null when the key is absent. Comparing it with an int literal unboxes it,
     * which throws a NullPointerException on null.
     */
    private Integer state;
    /**
     * The cart's merchant type is reused here, so a change to that class changes what this field
     * can read.
     */
    private CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTO;
    private MemberOrderDTODTO memberOrderDTO;
    /**
     * Separate exact-decimal amounts. Nothing here adds them together or checks them against the
     * lines.
     */
    private BigDecimal refundPayAmount;
    private BigDecimal freightAmount;
    private BigDecimal carryAmount;
    private String createTime;
    private String refundGoodsImg;
    /**
     * Null when the response carries no such key, so callers must guard it before iterating.
     */
    private List<MemberOrderRefundDetailDTOListDTO> memberOrderRefundDetailDTOList;

    public String getRefundNo() {
        return refundNo;
    }

    public Integer getState() {
        return state;
    }

    public CartMerchantGroup.MerchantInfoDTODTO getMerchantInfoDTO() {
        return merchantInfoDTO;
    }

    public MemberOrderDTODTO getMemberOrderDTO() {
        return memberOrderDTO;
    }

    public BigDecimal getRefundPayAmount() {
        return refundPayAmount;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public BigDecimal getCarryAmount() {
        return carryAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRefundGoodsImg() {
        return refundGoodsImg;
    }

    public List<MemberOrderRefundDetailDTOListDTO> getMemberOrderRefundDetailDTOList() {
        return memberOrderRefundDetailDTOList;
    }

    /**
     * The refunded member order: the same object as the cart's member order.
     */
    public static class MemberOrderDTODTO extends CartMerchantGroup.MemberOrderDTODTO {
    }

    /**
     * One refunded line.
     */
    public static class MemberOrderRefundDetailDTOListDTO {
        private String goodsName;
        private String brandName;
        private String specName;
        private String unitName;
        /**
         * Boxed like state above: null when absent, and unboxing it then throws.
         */
        private Integer refundQuantity;
        private Integer length;
        private Integer width;
        private Integer height;
        private Integer weight;
        /**
         * Unit price and amount of the refund are both taken as sent. No product of price and
         * quantity is computed or checked here.
         */
        private BigDecimal refundPrice;
        private BigDecimal refundAmount;

        public String getGoodsName() {
            return goodsName;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getSpecName() {
            return specName;
        }

        public String getUnitName() {
            return unitName;
        }

        public Integer getRefundQuantity() {
            return refundQuantity;
        }

        public Integer getLength() {
            return length;
        }

        public Integer getWidth() {
            return width;
        }

        public Integer getHeight() {
            return height;
        }

        public Integer getWeight() {
            return weight;
        }

        public BigDecimal getRefundPrice() {
            return refundPrice;
        }

        public BigDecimal getRefundAmount() {
            return refundAmount;
        }
    }
}
