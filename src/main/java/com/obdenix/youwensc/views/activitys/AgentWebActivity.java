/*
 * Shows a web page whose address comes from the "url" intent extra, with JavaScript enabled. Once
 * each page finishes loading, its title goes into the header. The back icon first walks back
 * through the WebView's own history and only then closes the screen.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

//网页 (广告、积分兑换、转盘)
public class AgentWebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header text, replaced by the page title each time onPageFinished runs.
     */
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.tv_small).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        webView = findViewById(R.id.web_activity_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                tvTitle.setText(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        // Back first steps through visited pages; only when there is no earlier page does it
        // finish the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
