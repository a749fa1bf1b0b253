package com.obdenix.youwensc.views.activitys;

//转盘页, 与 AgentWebActivity 相同的网页
public class WebActivity extends AgentWebActivity {
}
