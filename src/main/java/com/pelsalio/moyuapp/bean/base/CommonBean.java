package com.pelsalio.moyuapp.bean.base;

/**
 * The data of a reply that only says it worked.
 */
public class CommonBean {
}
