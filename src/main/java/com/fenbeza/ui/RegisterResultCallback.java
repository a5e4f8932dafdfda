/*
 * Kotlin three-argument callback for the registration request. It ignores the first argument,
 * casts the others to RegisterResult and Exception, and returns whatever fragment.onRegisterResult
 * returns.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;
import kotlin.jvm.functions.Function3;

public final class RegisterResultCallback implements Function3 {

    private final RegisterWithEmailFragment fragment;

    public RegisterResultCallback(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object playerItem, Object result, Object throwable) {
        return fragment.onRegisterResult(((RegisterResult) result), ((Exception) throwable));
    }
}
