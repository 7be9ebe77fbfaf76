/*
 * Holds a user's id, numeric role and mobile number in a Serializable nested record.
 */
package com.sh.chedaibao.model;

import java.io.Serializable;

public class UserInfoModel extends BaseModel {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public int id;
        public int role;
        public String mobile;
    }
}
