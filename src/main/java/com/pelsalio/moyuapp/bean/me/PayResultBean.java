package com.pelsalio.moyuapp.bean.me;

/**
 * The Alipay callback answer: status 1 with the paid amount, otherwise status 0 with a reason.
 */
public class PayResultBean {
    private int status;
    private String pay_money;
    private String status_desc;

    public int getStatus() {
        return status;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
