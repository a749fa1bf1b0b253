package com.obdenix.youwensc.model.bean;

/** Reply of api/goods/ban; success is code 2. Same shape as the detail banner. */
public class GameBannerBean extends DetailBannerBean {
}
