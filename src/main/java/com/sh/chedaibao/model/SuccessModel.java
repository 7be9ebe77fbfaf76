/*
 * Adds a single string data field to the base model.
 */
package com.sh.chedaibao.model;

public class SuccessModel extends BaseModel {

    public String data;
}
