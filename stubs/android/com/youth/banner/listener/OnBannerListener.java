// Stand-in for youth Banner 1.4's OnBannerListener (com.youth.banner.listener), which no registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
