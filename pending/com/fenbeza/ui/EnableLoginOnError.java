package com.fenbeza.ui;

final class EnableLoginOnError implements Function0 {
    private final LoginCallbacks owner;

    EnableLoginOnError(LoginCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.fragment.loginButton.setEnabled(true);
        return Unit.INSTANCE;
    }
}
