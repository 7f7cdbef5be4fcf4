/*
 * Generic reply envelope holding a status code and a typed payload, with getters only.
 */
package com.dravelio.classes.meditation.model;

public class BaseResponseBean<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
