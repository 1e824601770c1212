package com.pelsalio.moyuapp.utils;

/**
 * Opens the customer-service conversation.
 */
public class SerSessionUtils {
    public static void startServiceSeeeion() {
        f.m.b.a.d(" startServiceSeeeion ");
    }
}
