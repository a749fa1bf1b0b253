/*
 * Full-screen image pager that reads a "url" list and a starting "position" from the launching
 * intent. It builds one ImageView per URL up front, loaded through GlideUtil, and a PagerAdapter
 * that adds and removes those prebuilt views. A row of small dot views mirrors the pages, and the
 * page listener moves the selected drawable to the current dot.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ImageDeatailsActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private List<String> url;
    private int position;
    private LinearLayout inditor;
    private Banner banner;
    private ImageView iv;
    List<ImageView> ivList = new ArrayList<>();
    List<TextView> tvList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_deatails;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            url = (List<String>) intent.getSerializableExtra("url");
            // Position defaults to 0; url has no default, so the intent must carry a non-null
            // list.
            position = intent.getIntExtra("position", 0);
        }
        viewPager = (ViewPager)findViewById(R.id.viewpager);

        inditor = (LinearLayout) findViewById(R.id.layout_inditor);

        // Every image is created and its load started here, before the pager asks for any page.
        for (int i = 0; i < url.size(); i++) {
            ImageView iv = new ImageView(mActivity);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.ShowImage(mActivity, url.get(i), iv);
            ivList.add(iv);
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return url.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages reuse the prebuilt view for the index; destroyItem removes it from the
                // container so it can be added again later.
                container.addView(ivList.get(position));
                return ivList.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the view itself, so identity comparison is enough.
                return view == object;
            }
        });

        for (int i = 0; i < url.size(); i++) {
            TextView tv = new TextView(mActivity);
            tv.setBackground(getResources().getDrawable(R.drawable.bg_inditor));
            tvList.add(tv);
            inditor.addView(tv);
            // The cast works only after addView, since the LinearLayout has then given the child
            // its LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            // Sizes and the left margin are raw pixels: each dot is 8 by 8 with 8 pixels before
            // it.
            layoutParams.width = 8;
            layoutParams.height = 8;
            layoutParams.setMargins(8, 0, 0, 0);
            tv.setLayoutParams(layoutParams);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All dots are reset to the plain drawable before the selected one is marked.
                for (int i = 0; i < url.size(); i++) {
                    tvList.get(i).setBackground(getResources().getDrawable(R.drawable.bg_inditor));
                }
                tvList.get(position).setBackground(getResources().getDrawable(R.drawable.bg_inditor_select));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(position);
        // The starting dot is marked directly, so it is highlighted even when no page change
        // fires, e.g. position 0, which is already current; position must be below url.size().
        tvList.get(position).setBackground(getResources().getDrawable(R.drawable.bg_inditor_select));
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
