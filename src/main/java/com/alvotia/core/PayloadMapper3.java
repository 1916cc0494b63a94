package com.alvotia.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayloadMapper3 {

    public static Map<String, Serializable> toMap(final Probe payload) {
        Map<String, Serializable> params = new HashMap<>();

        if (payload != null) {
            if (payload.getFirstList() != null) {
                params.put(ApiConstants.KEY_A, new ArrayList<>(payload.getFirstList()));
            }

            if (payload.getSecondList() != null) {
                params.put(ApiConstants.KEY_B, new ArrayList<>(payload.getSecondList()));
            }

            if (payload.getThirdList() != null) {
                params.put(ApiConstants.KEY_C, new ArrayList<>(payload.getThirdList()));
            }

            if (payload.getFourthList() != null) {
                params.put(ApiConstants.KEY_D, new ArrayList<>(payload.getFourthList()));
            }

            MapUtils.putIfNotNull(params, ApiConstants.KEY_E, payload.getFirstValue());
            MapUtils.putIfNotNull(params, ApiConstants.KEY_F, payload.getSecondValue());
            MapUtils.putIfNotNull(params, ApiConstants.KEY_G, payload.getThirdValue());
        }

        return params;
    }
}
