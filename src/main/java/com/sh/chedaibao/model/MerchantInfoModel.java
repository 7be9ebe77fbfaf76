package com.sh.chedaibao.model;

import java.io.Serializable;
import java.util.List;

/**
 * The products of a store, as the publish screen picks them.
 */
public class MerchantInfoModel extends BaseModel {

    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        public int id;
        public String name;
        public String price;
    }
}
