package com.pelsalio.moyuapp.callback;

/**
 * The backend's envelope: code 0 is success, msg tells why otherwise, data is the payload.
 */
public class LzyResponse<T> {
    public int code;
    public String msg;
    public T data;
}
