/*
 * Holds a list of order records, each a Serializable record with public fields for product, store,
 * staff, client and price-result details.
 */
package com.sh.chedaibao.model;

import java.io.Serializable;
import java.util.List;

public class OrderModel extends BaseModel {

    /**
     * This is null until setData is called.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Keeps the given list reference as is, so later changes to that list show through getData.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        /**
         * Times are kept as plain strings, and nothing here parses or checks their format.
         */
        public String createTime;
        public String orderId;
        public String productName;
        public String productPrice;
        public String priceHope;
        public int status;
        public String businessStoreName;
        public String businessStoreAddress;
        public String businessUserName;
        public String businessUserMobile;
        public String bankUserName;
        public String bankUserId;
        public String clientName;
        public String clientMobile;
        public String clientIdCard;
        /**
         * A numeric id kept apart from the String orderId.
         */
        public int id;
        public float priceResultMoney;
        public int priceResultDate;
        public int priceResultPeriod;
        public String acceptTime;
        public String progressTime;
        public String completeTime;
        public String businessUserId;
        public String businessUserIcon;
        public String productIcon;
        public String groupPhotoUrl;
        public String productId;

    }
}
