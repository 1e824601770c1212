package com.pelsalio.moyuapp.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the body with Gson into the type argument of the (anonymous) subclass. An envelope whose
 * code is not 0 becomes a MyServerException, which reaches onError. onError shows the error's
 * message unless the callback was built with false.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private final boolean showError;

    public JsonCallback() {
        this(true);
    }

    public JsonCallback(boolean showError) {
        this.showError = showError;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data;
        try {
            data = new Gson().fromJson(response.body().charStream(), type);
        } finally {
            response.close();
        }
        if (data instanceof LzyResponse && ((LzyResponse<?>) data).code != 0) {
            LzyResponse<?> envelope = (LzyResponse<?>) data;
            throw new MyServerException(envelope.code, envelope.msg);
        }
        return data;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (showError) {
            ToastUtil.showToast(response.getException().getMessage());
        }
    }
}
