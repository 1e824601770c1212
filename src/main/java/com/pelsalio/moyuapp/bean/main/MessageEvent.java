package com.pelsalio.moyuapp.bean.main;

import java.util.Observable;

/**
 * The app-wide observable: screens observe it and notifyDataChange(payload) tells them all.
 */
public class MessageEvent {
    private static final MyObservable OBSERVABLE = new MyObservable();

    public static MyObservable getInstance() {
        return OBSERVABLE;
    }

    public static class MyObservable extends Observable {
        public void notifyDataChange(Object data) {
            setChanged();
            notifyObservers(data);
        }
    }
}
