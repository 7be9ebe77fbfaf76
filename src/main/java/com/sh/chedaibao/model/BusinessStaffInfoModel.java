/*
 * Extends the staff model with a status and store id, held in its own data field.
 */
package com.sh.chedaibao.model;

import java.io.Serializable;

public class BusinessStaffInfoModel extends StaffInfoModel{

    /**
     * This field hides the inherited data field, so code that holds the object as a StaffInfoModel
     * still reads the parent's field.
     */
    public BusinessStaffInfoModel.DataDTO data;

    public static class DataDTO implements Serializable {

        public Integer status;
        public Integer storeId;

    }
}
