package com.pelmevex.app63481.activity.login;

import android.view.View;

import callback.OnSucCallback;

/**
 * The answer to a request of a sign-in or register step: ApiCallback already shows another ret or
 * a failure, and afterwards the controls that sent the request work again.
 */
abstract class LoginStepCallback<T> extends OnSucCallback<T> {

    private final View[] controls;

    LoginStepCallback(View... controls) {
        this.controls = controls;
    }

    @Override
    public void onAfter() {
        for (View control : controls) {
            control.setEnabled(true);
        }
    }
}
