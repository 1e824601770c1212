package com.pelsalio.moyuapp.utils;

/**
 * Answers of a permission check started through PersissionUtils.
 */
public interface PermissionInter {
    /** Every listed permission is granted. */
    void onFinish();

    void onClose();

    /** The user refused at least one of them. */
    void onDeny();

    void onGuarantee();
}
