/*
 * Carries one staff member's details, including store id and numeric role, in a public data field.
 */
package com.sh.chedaibao.model;

import java.io.Serializable;

public class StaffInfoModel extends BaseModel {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public String employeeNo;
        public int storeId;
        public int role;
        public String name;
        public int id;
        public String mobile;
        public String icon;


    }
}
