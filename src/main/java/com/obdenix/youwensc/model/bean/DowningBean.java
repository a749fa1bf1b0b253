/*
 * Carries one running download for the downloading list: MyFileDownLoadManager fills the name from
 * the url's last path part, the sizes in MB with two decimals, the percent and the speed as text,
 * and keeps goodsId, url and button.
 */
package com.obdenix.youwensc.model.bean;

import android.widget.TextView;

public class DowningBean {
    private String name;
    /**
     * MB as a double, e.g. 1.5 for 1,572,864 bytes.
     */
    private double countSize;
    private double currentSize;
    /**
     * Percent from currentSize * 100 / totalSize, truncated to an int.
     */
    private int progress;
    /**
     * Text, "0" until the first progress update.
     */
    private String speed;
    private int status;
    // 继续下载时按原来的应用 id、地址和安装按钮重新开始
    private int goodsId;
    private String url;
    /**
     * The view whose text shows the percent and is reset when the download ends or is paused.
     */
    private TextView button;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCountSize() {
        return countSize;
    }

    public void setCountSize(double countSize) {
        this.countSize = countSize;
    }

    public double getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(double currentSize) {
        this.currentSize = currentSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TextView getButton() {
        return button;
    }

    public void setButton(TextView button) {
        this.button = button;
    }
}
