/*
 * Common error callback that each view interface here inherits.
 */
package com.obdenix.youwensc.views.iviews;

public interface BaseView {

    void onError(String error);
}
