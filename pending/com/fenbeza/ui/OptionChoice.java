package com.fenbeza.ui;

public final class OptionChoice {
    public final String optionId;
    private final byte kind;
    public final byte value;

    /**
     * optionId must be non-null; kind and value are stored as given.
     */
    public OptionChoice(String optionId, byte kind, byte value) {
        Checks.checkParameterNotNull(optionId, "optionId");
        this.optionId = optionId;
        this.kind = kind;
        this.value = value;
    }

    public final String toString() {
        return super.toString();
    }
}
