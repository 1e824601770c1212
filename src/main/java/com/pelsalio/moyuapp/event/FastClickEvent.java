/*
 * An EventBus event whose tag names its source; SplashActivity posts "main".
 */
package com.pelsalio.moyuapp.event;

public class FastClickEvent {
    public String tag;

    public FastClickEvent(String tag) {
        this.tag = tag;
    }
}
