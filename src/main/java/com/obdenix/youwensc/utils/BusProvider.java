/*
 * Hands out one shared otto Bus for the whole process.
 */
package com.obdenix.youwensc.utils;

import com.squareup.otto.Bus;

public class BusProvider {

    private static final Bus DATA_BUS = new Bus();

    public static Bus getDataBusInstance() {
        return DATA_BUS;
    }
}
