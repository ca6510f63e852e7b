/*
 * Shows the home tab, which has a banner carousel, two fixed promo images and a hot-car list sized
 * to fit its rows. The data comes from the shared GlobalParams.homeBean and GlobalParams.carBean.
 * onStart builds the banner from homeBean and builds the list from carBean, or fetches the list
 * when nothing is cached. Pull-to-refresh sends a config request and a list request, each tagged
 * with its own what code. onSucceed dispatches on that code, stores the parsed result back into
 * GlobalParams and rebuilds the view. Taps on a banner or promo view open WebActivity with the
 * linked url.
 */
package com.ixrodex.car.ui.fragment;

import com.ixrodex.car.ConstanValue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrodex.car.AppConfig;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.bean.BannerModel;
import com.ixrodex.car.databinding.HomeFragmentBinding;
import com.ixrodex.car.kotlin.adapter.HotCarAdapter;
import com.ixrodex.car.kotlin.bean.HomeBean;
import com.ixrodex.car.kotlin.bean.HotCarBean;
import com.ixrodex.car.kotlin.eventbus.MessageEvent;
import com.ixrodex.car.kotlin.manager.FullyLinearLayoutManager;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.ixrodex.car.kotlin.ui.event.HomeFragmentListener;
import com.ixrodex.car.kotlin.ui.fragment.BaseFragment;
import com.ixrodex.car.kotlin.ui.view.RecyclerImageView;
import com.ixrodex.car.net.HttpListener;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.HomeActivity;
import com.ixrodex.car.ui.view.banner.BannerAdapter;
import com.ixrodex.car.util.DisplayUtils;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class HomeFragment extends BaseFragment implements HttpListener<String>, HomeFragmentListener {

    /**
     * The what codes route each response in onSucceed and onFailed. Code 10 is used only by the
     * first list load, so it never touches the refresh flags or the spinner.
     */
    private static final int GET_HOT_CAR_LIST_WHAT = 10;
    private static final int GET_CONFIG_ALL_WHAT_REFRESH = 55;//刷新
    private static final int GET_HOT_CAR_LIST_WHAT_REFRESH = 56;//刷新

    private HomeFragmentBinding binding;
    private HotCarAdapter hotCarAdapter;

    /**
     * Both flags are cleared by getHomeRefresh and set when the matching refresh response arrives;
     * together they decide when the spinner may stop.
     */
    private boolean bannerOK = false;
    private boolean listOK = false;

    /**
     * This adapter survives across onStart calls, and showBanner builds a new one only while this
     * is null. Server data clears it so the carousel is rebuilt, while the local defaults are
     * installed only once.
     */
    BannerAdapter adapter;

    /**
     * Written by the carousel click listener just before it is used to start WebActivity.
     */
    String outsideLinkUrl;

    @Override
    public View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.home_fragment, null, false);
        // setEvent hands this fragment to the layout as its HomeFragmentListener, so the layout's
        // click handlers call more and banner2 here.
        binding = DataBindingUtil.bind(mRootView);
        binding.setEvent(this);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void more(@NonNull View v) {
        // Only the "more" view reacts. It posts a MessageEvent carrying HomeActivity.CHANGE_PAGE
        // to the default EventBus, and any other view id is ignored.
        int i = v.getId();
        if (i == R.id.llHotCarMore) {
            EventBus.getDefault().post(new MessageEvent(HomeActivity.CHANGE_PAGE));
        }
    }

    @Override
    public void banner2(@NotNull View v) {
        // The url comes from a RecyclerImageView's own url or from the tag that showBanner set. An
        // empty string, stored when jumpType is not 1, leaves the user on this screen.
        String url = null;
        if (v instanceof RecyclerImageView) {
            url = ((RecyclerImageView) v).getUrl();
        } else {
            if (v.getTag() != null) {
                url = v.getTag().toString();
            }
        }
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The banner is rebuilt on every start, so config fetched elsewhere into
        // GlobalParams.homeBean shows up when the tab returns.
        showBanner();//显示banner图片

        // The list adapter is built once per fragment instance. With no cached carBean, an empty
        // HotCarBean fills the list until the network answer replaces the adapter in onSucceed.
        if (hotCarAdapter == null) {
            if (GlobalParams.carBean == null) {
                hotCarAdapter = new HotCarAdapter(getActivity(), new HotCarBean());
                getHotCarList();
            } else {
                hotCarAdapter = new HotCarAdapter(getActivity(), GlobalParams.carBean);
            }
            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
            binding.rvHotCar.setLayoutManager(manager);
            binding.rvHotCar.setAdapter(hotCarAdapter);
        }

        binding.srl.setOnRefreshListener(this::getHomeRefresh);
    }

    private void getHomeRefresh() {
        // the spinner stops only once both refresh requests have answered
        bannerOK = false;
        listOK = false;

        // Both refresh requests are sent with an empty parameter map and are tagged with the
        // refresh what codes.
        Request<String> request = RequestParam.getRequest(ConstanValue.GET_CONFIG_ALL, new HashMap<>());
        request(GET_CONFIG_ALL_WHAT_REFRESH, request, this, false, false);

        request = RequestParam.getRequest(ConstanValue.GET_HOT_CAR_LIST, new HashMap<>());
        request(GET_HOT_CAR_LIST_WHAT_REFRESH, request, this, false, false);
    }


    private void showBanner() {
        //轮播图片
        List<BannerModel> mDatas = new ArrayList<>();

        List<Object> path = new ArrayList<>();//轮播图片

        // All three banner groups must be present; if any one is null, the two bundled images are
        // shown instead.
        if (GlobalParams.homeBean != null && GlobalParams.homeBean.getData() != null && GlobalParams.homeBean.getData().getAd_banner2() != null &&
                GlobalParams.homeBean.getData().getAd_banner3() != null && GlobalParams.homeBean.getData().getAd_banner4() != null) {
            List<HomeBean.DataBean.AdBanner2Bean> ad_banner2 = GlobalParams.homeBean.getData().getAd_banner2();
            HomeBean.DataBean.AdBanner3Bean ad_banner3 = GlobalParams.homeBean.getData().getAd_banner3();
            HomeBean.DataBean.AdBanner4Bean ad_banner4 = GlobalParams.homeBean.getData().getAd_banner4();

            Glide.with(getActivity()).load(ad_banner3.getFilePath()).into(binding.ivBanner2);
            Glide.with(getActivity()).load(ad_banner4.getFilePath()).into(binding.ivBanner3);

            // A jumpType of 1 makes the promo image and its row link out. Any other value stores
            // an empty url, which banner2 ignores.
            int jumpType3 = ad_banner3.getJumpType();
            if (jumpType3 == 1) {
                binding.ivBanner2.setUrl(ad_banner3.getOutsideLinkUrl());
                binding.llBuyCarIdea.setTag(ad_banner3.getOutsideLinkUrl());
            } else {
                binding.ivBanner2.setUrl("");
                binding.llBuyCarIdea.setTag("");
            }

            int jumpType4 = ad_banner4.getJumpType();
            if (jumpType4 == 1) {
                binding.ivBanner3.setUrl(ad_banner4.getOutsideLinkUrl());
                binding.llBuyCar.setTag(ad_banner4.getOutsideLinkUrl());
            } else {
                binding.ivBanner3.setUrl("");
                binding.llBuyCar.setTag("");
            }

            // Carousel items keep the server order; each file path becomes one BannerModel at the
            // same index.
            for (int i = 0; i < ad_banner2.size(); i++) {
                path.add(ad_banner2.get(i).getFilePath());
                BannerModel bannerModel = new BannerModel(ad_banner2.get(i).getFilePath());
                mDatas.add(i, bannerModel);
            }

            if (adapter != null) {
                adapter = null;// 数据已变：下面用新的 mDatas 重建 adapter
            }

        } else {
            // Fallback used when no complete server config exists. Clicks on these items go to
            // ConstanValue.ZDLH_HOME, because the click check below finds no server banner for
            // their position.
            path.add(R.mipmap.banner_1);
            path.add(R.mipmap.banner_2);

            mDatas.add(0, new BannerModel(R.mipmap.banner_1));
            mDatas.add(1, new BannerModel(R.mipmap.banner_2));
        }

        if (adapter == null) {
            adapter = new BannerAdapter<BannerModel>(mDatas) {
                @Override
                public void bindImage(ImageView imageView, BannerModel bannerModel) {
                    // Server banners carry url strings and the fallbacks carry drawable resource
                    // ids, so each type is passed to Glide in its own form.
                    if ((bannerModel.getImageUrl() instanceof String)) {
                        Glide.with(getActivity()).load(bannerModel.getImageUrl().toString()).into(imageView);
                    } else {
                        Glide.with(getActivity()).load(bannerModel.getImageUrl()).into(imageView);
                    }
                }

                @Override
                protected void bindTips(TextView tv, BannerModel o) {

                }
            };
            binding.banner.setBannerAdapter(adapter);
            binding.banner.notifyDataHasChanged();
            // A position beyond the server banner list, or missing config, falls back to
            // ZDLH_HOME. For example, with homeBean null both default images open ZDLH_HOME.
            binding.banner.setOnBannerItemClickListener(position -> {
                if (GlobalParams.homeBean != null && GlobalParams.homeBean.getData() != null && GlobalParams.homeBean.getData().getAd_banner2() != null
                        && position < GlobalParams.homeBean.getData().getAd_banner2().size()) {
                    HomeBean.DataBean.AdBanner2Bean adBanner2Bean = GlobalParams.homeBean.getData().getAd_banner2().get(position);
                    outsideLinkUrl = adBanner2Bean.getOutsideLinkUrl();
                } else {
                    outsideLinkUrl = ConstanValue.ZDLH_HOME;
                }

                if (!TextUtils.isEmpty(outsideLinkUrl)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", outsideLinkUrl);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Adapts Glide to the youth banner ImageLoader. A String path is loaded as a url, and any
     * other object, such as a resource id, is handed to Glide unchanged.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if ((path instanceof String)) {
                Glide.with(context).load(path.toString()).into(imageView);
            } else {
                Glide.with(context).load(path).into(imageView);
            }
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case GET_HOT_CAR_LIST_WHAT: {
                // The parsed list is stored globally even when it is null, so a failed parse
                // clears the cache and the next onStart fetches the list again.
                HotCarBean hotCarBean = JSONUtils.readValue(response.get(), HotCarBean.class);
                GlobalParams.carBean = hotCarBean;
                if (hotCarBean != null) {
                    hotCarAdapter = new HotCarAdapter(getActivity(), hotCarBean);

                    binding.rvHotCar.setAdapter(hotCarAdapter);
                    if (hotCarAdapter.getItemCount() > 0) {
                        LogUtils.e("主页一共:" + hotCarAdapter.getItemCount());
                        ViewGroup.LayoutParams layoutParams = binding.rvHotCar.getLayoutParams();
                        LogUtils.e("DisplayUtils.dip2px(130):" + DisplayUtils.dip2px(130));
                        // The list height is set to 130dp per row. For example, 4 cars give 4 ×
                        // dip2px(130) pixels, so all rows show at full height; with 0 rows the old
                        // height stays.
                        layoutParams.height = hotCarAdapter.getItemCount() * DisplayUtils.dip2px(130);

                        binding.rvHotCar.setLayoutParams(layoutParams);
                    }
                }
                break;
            }

            case GET_CONFIG_ALL_WHAT_REFRESH: {
                // The flag is set before the check, so the spinner stops only when this answer
                // arrives second. For example, if the list returns first (listOK true, bannerOK
                // false), the spinner keeps turning until this config answer sets bannerOK and
                // both are true.
                bannerOK = true;
                if (binding.srl.isRefreshing()) {
                    if (!bannerOK || !listOK) {
                        binding.srl.setRefreshing(true);
                    } else {
                        binding.srl.setRefreshing(false);
                    }
                }
                HomeBean homeBean = JSONUtils.readValue(response.get(), HomeBean.class);
                if (homeBean != null) {
                    LogUtils.i("" + homeBean.getMsg());
                    // The config is stored globally first, so that showBanner below and later
                    // onStart calls read the new banners.
                    GlobalParams.homeBean = homeBean;

                    if (homeBean.getData() != null && homeBean.getData().getAd_splash() != null) {
                        // The splash link url is saved, and its image is queued for download as
                        // Splash.jpg under the app root folder. The request uses what 0 with no
                        // listener, so its outcome is not handled here.
                        UIUtils.putSplashUrl(homeBean.getData().getAd_splash().getOutsideLinkUrl());

                        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(homeBean.getData().getAd_splash().getFilePath(), AppConfig.Companion.getInstance().getAPP_PATH_ROOT(), "Splash.jpg", false, true);
                        NoHttp.getDownloadQueueInstance().add(0, downloadRequest, null);
                        LogUtils.i("jpg:" + AppConfig.Companion.getInstance().getAPP_PATH_ROOT() + File.separator + "Splash.jpg");
                    }
                }

                // This runs even when parsing failed. In that case homeBean is unchanged and an
                // existing carousel adapter is kept.
                showBanner();//显示banner图片

                break;
            }

            case GET_HOT_CAR_LIST_WHAT_REFRESH: {
                // This mirrors the config branch: the spinner stops here only if the config answer
                // already set bannerOK.
                listOK = true;
                if (binding.srl.isRefreshing()) {
                    if (!bannerOK || !listOK) {
                        binding.srl.setRefreshing(true);
                    } else {
                        binding.srl.setRefreshing(false);
                    }
                }
                // Parsing, caching and resizing work the same way as for the first list load.
                HotCarBean hotCarBean = JSONUtils.readValue(response.get(), HotCarBean.class);
                GlobalParams.carBean = hotCarBean;
                if (hotCarBean != null) {
                    hotCarAdapter = new HotCarAdapter(getActivity(), hotCarBean);

                    binding.rvHotCar.setAdapter(hotCarAdapter);
                    if (hotCarAdapter.getItemCount() > 0) {
                        LogUtils.e("主页一共:" + hotCarAdapter.getItemCount());
                        ViewGroup.LayoutParams layoutParams = binding.rvHotCar.getLayoutParams();
                        LogUtils.e("DisplayUtils.dip2px(130):" + DisplayUtils.dip2px(130));
                        layoutParams.height = hotCarAdapter.getItemCount() * DisplayUtils.dip2px(130);

                        binding.rvHotCar.setLayoutParams(layoutParams);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {
        // If either refresh request fails, the spinner stops at once, even though the other
        // request may still be pending. Failures of the first list load are ignored.
        switch (what) {
            case GET_CONFIG_ALL_WHAT_REFRESH:
            case GET_HOT_CAR_LIST_WHAT_REFRESH:
                if (binding.srl.isRefreshing()) {
                    binding.srl.setRefreshing(false);
                }
                break;
        }
    }

    private void getHotCarList() {
        // The first list fetch uses the non-refresh what code, so it leaves bannerOK, listOK and
        // the spinner alone.
        Request<String> request = RequestParam.getRequest(ConstanValue.GET_HOT_CAR_LIST, new HashMap<>());
        request(GET_HOT_CAR_LIST_WHAT, request, this, false, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
