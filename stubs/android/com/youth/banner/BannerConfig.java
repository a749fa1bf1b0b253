// Stand-in for youth Banner 1.4's BannerConfig (com.youth.banner), which no registry serves: the constants this app uses.
package com.youth.banner;

public class BannerConfig {

    /** Banner style without the page dots. */
    public static final int NOT_INDICATOR = 0;
}
