package com.pelsalio.moyuapp.bean.message;

/**
 * A custom IM message type registered at start-up.
 */
public class ClickHtmlBean {
}
