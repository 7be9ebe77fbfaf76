package com.sh.chedaibao.model;

/**
 * The fields every response carries: code 0 means success, any other code comes with msg.
 */
public class BaseModel {

    public int code;
    public String msg;
}
