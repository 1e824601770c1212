package com.pelsalio.moyuapp.callback;

/**
 * A non-success envelope: its code, with the server's msg as the message.
 */
public class MyServerException extends Exception {
    private final int code;

    public MyServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
