/*
 * Builds a BuyInFragment whose argument bundle carries the given SitParams under the key "sp". A
 * null sitParams throws before any fragment is created, and the byte constructor only forwards to
 * the private one.
 */
package com.fenbeza.ui;

import android.os.Bundle;

import com.fenbeza.protocol.data.SitParams;
import kotlin.jvm.internal.Intrinsics;

public class BuyInFragmentFactory {
    private BuyInFragmentFactory() {
    }

    public BuyInFragmentFactory(byte b) {
        this();
    }

    public static BuyInFragment newInstance(SitParams sitParams) {
        Intrinsics.checkParameterIsNotNull(sitParams, "sitParams");
        BuyInFragment fragment = new BuyInFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sp", sitParams);
        fragment.setArguments(bundle);
        return fragment;
    }
}
