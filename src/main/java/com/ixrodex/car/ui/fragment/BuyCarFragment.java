/*
 * Buy-car screen with a horizontal brand strip and a paged vertical car list that is filtered
 * either by brand or by search text. onStart wires the views once and sends the first brand-list
 * and car-list requests. getCarList and getSearchCarList send curBrand plus curPage; onSucceed
 * appends each page, adds its size to mCurrentCounter and advances curPage. The end-of-list scroll
 * listener asks for the next page while mCurrentCounter is below totalCount. curType picks the
 * mode (0 brand, 1 search), and switching modes resets the paging fields. isloading and
 * carListRequest stop brand requests from overlapping, and mState drives the list footer.
 */
package com.ixrodex.car.ui.fragment;

import com.ixrodex.car.ConstanValue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ixrodex.car.R;
import com.ixrodex.car.bean.CarList;
import com.ixrodex.car.databinding.BuyCarFragmentBinding;
import com.ixrodex.car.databinding.FooterHolderLayoutBinding;
import com.ixrodex.car.kotlin.adapter.CarListAdapter;
import com.ixrodex.car.kotlin.adapter.CarTypeAdapter;
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder;
import com.ixrodex.car.kotlin.bean.CarNameList;
import com.ixrodex.car.kotlin.manager.FullyLinearLayoutManager;
import com.ixrodex.car.kotlin.ui.event.EndlessRecyclerOnScorllListener;
import com.ixrodex.car.kotlin.ui.fragment.BaseFragment;
import com.ixrodex.car.net.HttpListener;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.fragment.event.BuyCarListener;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Description:买车界面
 */

public class BuyCarFragment extends BaseFragment implements BuyCarListener, HttpListener<String> {
    /**
     * The onSucceed branch for this code clears the list before it appends the page. A refresh
     * therefore keeps the old items visible until the new first page arrives.
     */
    private final int GET_CAR_LIST_WHAT_SWIPE_REFRESH = 112;// 不用 111：它在 ConstanValue.urlsWhat 里，会先查登录状态
    private BuyCarFragmentBinding bind;
    // 汽车品牌列表横向滚动控件
    private RecyclerView rvCarType;
    //汽车品牌横向列表
    private CarTypeAdapter carTypeAdapter;
    //汽车列表适配器
    private CarListAdapter carListAdapter;
    //汽车列表布局管理器
    private FullyLinearLayoutManager manager1;
    /**
     * Next page to request. It starts at 1 and goes up by one after each successful page response.
     */
    private int curPage = 1;
    /**
     * In brand mode this is a brand id, and "-1" matches the synthetic "全部" entry. In search mode
     * it is the URL-encoded search text. Either way it is the first request parameter.
     */
    private String curBrand = "-1";
    //汽车列表总条数
    private int totalCount = 0;
    //当前已加载条数
    private int mCurrentCounter = 0;

    //当前加载状态
    private int mState = 0;
    //当前列表类型
    private int curType = 0;
    //当前选中品牌位置
    private int lastPosition = 0;
    //是否正在加载
    private boolean isloading = false;
    /**
     * Holds the most recent brand-mode list request so that a brand click can cancel it. Search
     * requests are never stored here.
     */
    private Request<String> carListRequest;
    //当前总页数
    private int totalpageNow = 1;

    /**
     * Runs when the car list is scrolled to its end. Example: totalCount 25 with mCurrentCounter
     * 20 requests another page; with mCurrentCounter 25 the footer switches to state 2.
     */
    private EndlessRecyclerOnScorllListener listener = new EndlessRecyclerOnScorllListener() {

        @Override
        public void onLoadNextPage(@NotNull View view) {
            super.onLoadNextPage(view);
            // State 1 is set whenever a list request is sent, so a page already in flight is not
            // requested again.
            if (mState == 1) {
                LogUtils.d("the state is Loading, just wait..");
            } else {
                if (mCurrentCounter < totalCount) {
                    switch (curType) {
                        //品牌车型列表
                        case 0:
                            // Brand mode also checks isloading, and checks curPage against the
                            // totalpageNow value from the last response. Example: curPage 3 with
                            // totalpageNow 2 sends nothing.
                            if (!isloading && curPage <= totalpageNow) {
                                getCarList(true);
                            }
                            break;
                        case 1:
                            // Search mode has no isloading guard. It relies only on the mState
                            // check above.
                            getSearchCarList(true);
                            break;
                    }
                    LogUtils.d("请求数据");
                } else {
                    setState(2);
                }
            }
        }
    };

    public BuyCarFragment() {
    }

    @Override
    public View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The top padding grows by the status bar height, so the content starts below the status
        // bar.
        View view = inflater.inflate(R.layout.buy_car_fragment, container, false);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        view.setBackgroundResource(R.color.orange);
        // Routes the layout's click bindings to this fragment's BuyCarListener methods.
        bind = DataBindingUtil.bind(view);
        bind.setEvent(this);
        return view;
    }

    /**
     * Footer states used here: 0 after a page arrives, 1 while a request is in flight, 2 when
     * everything is loaded and 3 on failure. The footer update goes through
     * UIUtils.runInMainThread.
     */
    protected void setState(int state) {
        this.mState = state;
        UIUtils.runInMainThread(this::changeAdapterState);
    }


    private void changeAdapterState() {
        // The adapter or its footer holder may not exist yet. The state is still kept in mState
        // and is shown on the next setState call.
        if (carListAdapter == null || carListAdapter.footHolder == null) return;
        ((FooterHolderLayoutBinding) carListAdapter.footHolder.getBinding()).setStatus(mState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment starts. This null check limits setup to once per
        // instance, so listeners are not added twice and the lists are not reloaded each time.
        if (carListAdapter == null && carTypeAdapter == null) {
            rvCarType = bind.rvCarType;
            // 初始化汽车品牌列表的横向滚动控件
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCarType.setLayoutManager(manager);
            // On a brand click, the list and counters are reset and page 1 of the chosen brand is
            // loaded. The reset is done here because getCarList only resets when it comes from
            // search mode.
            carTypeAdapter = new CarTypeAdapter(getActivity(), new CarNameList.DataBean(), (curBrandId, view) -> {
                // 记录点击的品牌位置
                lastPosition = ((BindingHolder) view.getTag()).getPosition();
                curBrand = curBrandId;
                carListAdapter.cleanAll();
                totalCount = 0;//列表长度
                mCurrentCounter = 0;//已加载长度
                curPage = 1;
                // carListRequest is set by every getCarList call, and only getCarList sets
                // isloading to true. So the request is non-null whenever this branch runs.
                if (isloading) {// 上一个品牌还在加载：不要它的结果
                    carListRequest.cancel();
                }
                getCarList(true);
            });
            rvCarType.setAdapter(carTypeAdapter);
            manager1 = new FullyLinearLayoutManager(getActivity());
            manager1.setOrientation(LinearLayoutManager.VERTICAL);
            bind.rvCars.setLayoutManager(manager1);
            carListAdapter = new CarListAdapter(getActivity());
            // The list starts empty. Pages are appended in onSucceed.
            carListAdapter.addAll(new ArrayList<>());
            bind.rvCars.setAdapter(carListAdapter);
            bind.rvCars.setHasFixedSize(true);
            bind.rvCars.addOnScrollListener(listener);
            bind.etSearch.setOnKeyListener((v, keyCode, event) -> {
                // Only the key-up of ENTER triggers a search. Returning false lets the EditText
                // still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//关闭键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(v);
                }
                return false;
            });
            // The brand strip and the first page of all brands (curBrand "-1") are requested
            // together. Their responses are told apart by the what code.
            getCarBrandList();
            // 默认请求车辆列表
            if (!isloading) {
                getCarList(false);
            }
            // setOnScrollListener sets RecyclerView's single separate listener. It does not remove
            // the paging listener added with addOnScrollListener.
            bind.rvCars.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The first visible child's top is 0 or more only when the list is not
                    // scrolled. For example, a top of -40 after scrolling disables
                    // pull-to-refresh.
                    int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    // 到最顶部时才让刷新控件有效
                    bind.srl.setEnabled(topRowVerticalPosition >= 0);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            // A refresh reloads page 1 in the current mode and also reloads the brand strip.
            bind.srl.setOnRefreshListener(() -> {
                switch (curType) {
                    // 品牌车型列表
                    case 0:
                        if (!isloading) {
                            // Scrolling stays off while the refresh is in flight. Both onSucceed
                            // and onFailed turn it back on, and setting the layout manager again
                            // applies the change.
                            this.manager1.setScrollEnabled(false);
                            bind.rvCars.setLayoutManager(this.manager1);
                            getCarList(false, true);
                        }
                        break;
                    case 1:
                        // The search refresh has no isloading guard, unlike the brand case.
                        getSearchCarList(false, true);
                        break;
                }
                // 重新请求品牌车型列表
                getCarBrandList();

            });

        }
    }

    /**
     * Takes no parameters and is not paged. The response is handled in the
     * CARBRAND_GETCARBRANDLIST_WHAT branch of onSucceed and onFailed.
     */
    private void getCarBrandList() {
        List<String> list = new ArrayList<>();

        Request<String> request = RequestParam.getRequest(ConstanValue.CARBRAND_GETCARBRANDLIST, list);
        request(ConstanValue.CARBRAND_GETCARBRANDLIST_WHAT, request, this, false, false);
    }

    /**
     * Loads the next page for the current search text. Paging is reset only when coming from brand
     * mode. Empty text sends nothing and leaves mState unchanged.
     */
    private void getSearchCarList(boolean isloading) {
        UIUtils.goneKeyboard(getActivity(), bind.etSearch);
        if (!TextUtils.isEmpty(bind.etSearch.getText().toString().trim())) {
            if (curType == 0) {
                carListAdapter.cleanAll();
                totalCount = 0;
                mCurrentCounter = 0;
                curPage = 1;
                totalpageNow = 1;
            }
            curType = 1;
            curBrand = bind.etSearch.getText().toString().trim();
            try {
                // UTF-8 is a charset every Java platform must support, so the catch branch is not
                // reached in practice.
                curBrand = URLEncoder.encode(curBrand, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            setState(1);
            List<String> list = new ArrayList<>();
            list.add(curBrand);
            list.add(curPage + "");
            Request<String> request = RequestParam.getRequest(ConstanValue.SEARCH_CAR, list, RequestMethod.POST);
            // Search requests do not set isloading and are not stored in carListRequest, so a
            // brand click cannot cancel them.
            request(ConstanValue.SEARCH_CAR_WHAT, request, this, false, isloading);
        }
    }

    /**
     * Same as the one-argument version, except that swipe forces a reset to page 1 even when
     * already in search mode.
     */
    private void getSearchCarList(boolean isloading, boolean swipe) {
        UIUtils.goneKeyboard(getActivity(), bind.etSearch);
        if (!TextUtils.isEmpty(bind.etSearch.getText().toString().trim())) {
            if (curType == 0 || swipe) {// 刷新：重新加载第一页
                carListAdapter.cleanAll();
                totalCount = 0;
                mCurrentCounter = 0;
                curPage = 1;
                totalpageNow = 1;
            }
            curType = 1;
            curBrand = bind.etSearch.getText().toString().trim();
            try {
                curBrand = URLEncoder.encode(curBrand, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            setState(1);
            List<String> list = new ArrayList<>();
            list.add(curBrand);
            list.add(curPage + "");
            Request<String> request = RequestParam.getRequest(ConstanValue.SEARCH_CAR, list, RequestMethod.POST);
            request(ConstanValue.SEARCH_CAR_WHAT, request, this, false, isloading);
        }
    }

    private void getCarList(boolean isloading) {
        // isloading is set before sending, so the scroll listener and refresh skip new brand
        // requests until a response or failure clears it.
        this.isloading = true;
        // Switching from search back to brand mode drops the search results and starts again at
        // page 1.
        if (curType == 1) {
            carListAdapter.cleanAll();
            totalCount = 0;
            mCurrentCounter = 0;
            curPage = 1;
            totalpageNow = 1;
        }
        curType = 0;
        setState(1);
        List<String> list = new ArrayList<>();
        list.add(curBrand);
        list.add(curPage + "");
        Request<String> request = RequestParam.getRequest(ConstanValue.GET_CAR_LIST, list);
        carListRequest = request;
        this.request(ConstanValue.GET_CAR_LIST_WHAT, request, this, false, isloading);
    }

    /**
     * Always requests page 1, but does not clear the list or the counters here. The
     * GET_CAR_LIST_WHAT_SWIPE_REFRESH branch of onSucceed clears them when the response arrives.
     */
    private void getCarList(boolean isloading, boolean swipRefresh) {
        this.isloading = true;
        curType = 0;
        curPage = 1;// 刷新：重新加载第一页
        setState(1);
        List<String> list = new ArrayList<>();
        list.add(curBrand);
        list.add(curPage + "");
        Request<String> request = RequestParam.getRequest(ConstanValue.GET_CAR_LIST, list);
        carListRequest = request;
        this.request(GET_CAR_LIST_WHAT_SWIPE_REFRESH, request, this, false, isloading);
    }

    @Override
    public void search(View v) {
        curPage = 1;
        carListAdapter.cleanAll();
        totalCount = 0;
        mCurrentCounter = 0;
        if (TextUtils.isEmpty(bind.etSearch.getText().toString().trim())) {
            curBrand = "-1";
            lastPosition = 0;
            totalpageNow = 1;
            // Entry 0 is the "全部" item that onSucceed inserts at the front of the brand list.
            carTypeAdapter.refreshView(lastPosition);
            carTypeAdapter.notifyDataSetChanged();
            getCarList(true);
        } else {
            getSearchCarList(true);
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            // Puts a synthetic "全部" entry with id -1 at index 0, so lastPosition 0 and curBrand
            // "-1" refer to it.
            case ConstanValue.CARBRAND_GETCARBRANDLIST_WHAT: {
                CarNameList carNameList = JSONUtils.readValue(response.get(), CarNameList.class);
                if (carNameList == null) break;
                CarNameList.DataBean data = carNameList.getData();
                CarNameList.DataBean.CarBrandVoListBean carNameBean = new CarNameList.DataBean.CarBrandVoListBean();
                carNameBean.setBrandId(-1);
                carNameBean.setBrandName("全部");
                // The url field carries a drawable resource id written as a string.
                carNameBean.setUrl(R.mipmap.qw_icon + "");
                carNameBean.setInitial("All");
                carNameBean.setShowWhite(false);
                data.getCarBrandVoList().add(0, carNameBean);
                // The saved position is highlighted only if it is still in range. Example: 5
                // brands plus "全部" makes size 6, so lastPosition 7 fails the 5 >= 7 check and
                // nothing is highlighted.
                if (data.getCarBrandVoList().size() - 1 >= lastPosition) {
                    data.getCarBrandVoList().get(lastPosition).setShowWhite(true);
                }
                carTypeAdapter.setBean(data);
                carTypeAdapter.notifyDataSetChanged();
                break;
            }

            case ConstanValue.GET_CAR_LIST_WHAT:
            case ConstanValue.SEARCH_CAR_WHAT:

                CarList carList = JSONUtils.readValue(response.get(), CarList.class);

                if (carList != null) {
                    // totalCount comes from the server, and a total of 0 swaps the list for the
                    // empty-result image. Example: a total of 25 in pages of 10 gives
                    // mCurrentCounter 10 and curPage 2 after the first page.
                    totalCount = carList.getData().getCarList().getTotal();
                    if (totalCount == 0) {
                        bind.srl.setVisibility(View.GONE);
                        bind.ivSearcherNull.setVisibility(View.VISIBLE);
                    } else {
                        bind.srl.setVisibility(View.VISIBLE);
                        bind.ivSearcherNull.setVisibility(View.GONE);
                    }
                    mCurrentCounter += carList.getData().getCarList().getList().size();
                    ++curPage;
                    totalpageNow = carList.getData().getCarList().getTotalpageNow();
                    setState(0);
                    carListAdapter.addAll(carList.getData().getCarList().getList());
                    carListAdapter.notifyDataSetChanged();
                }

                // A search refresh also arrives here, so the spinner is stopped in this branch
                // too.
                if (bind.srl.isRefreshing()) {
                    bind.srl.setRefreshing(false);
                }
                // Even when parsing returns null, isloading is cleared and scrolling is turned
                // back on. Otherwise brand paging would stay blocked.
                isloading = false;
                this.manager1.setScrollEnabled(true);
                bind.rvCars.setLayoutManager(this.manager1);
                break;

            case GET_CAR_LIST_WHAT_SWIPE_REFRESH:
                // Old items are cleared only while still in brand mode, right before the fresh
                // first page is appended.
                if (curType == 0) {
                    carListAdapter.cleanAll();
                    totalCount = 0;
                    mCurrentCounter = 0;
                    curPage = 1;
                    totalpageNow = 1;
                }
                CarList carList1 = JSONUtils.readValue(response.get(), CarList.class);
                if (carList1 != null) {
                    totalCount = carList1.getData().getCarList().getTotal();
                    if (totalCount == 0) {
                        bind.srl.setVisibility(View.GONE);
                        bind.ivSearcherNull.setVisibility(View.VISIBLE);
                    } else {
                        bind.srl.setVisibility(View.VISIBLE);
                        bind.ivSearcherNull.setVisibility(View.GONE);
                    }
                    mCurrentCounter += carList1.getData().getCarList().getList().size();
                    // After a refresh, page 1 has been loaded, so this makes curPage 2.
                    ++curPage;
                    totalpageNow = carList1.getData().getCarList().getTotalpageNow();
                    setState(0);
                    carListAdapter.addAll(carList1.getData().getCarList().getList());
                    carListAdapter.notifyDataSetChanged();
                }
                if (bind.srl.isRefreshing()) {
                    bind.srl.setRefreshing(false);
                }
                isloading = false;
                this.manager1.setScrollEnabled(true);
                bind.rvCars.setLayoutManager(this.manager1);
                break;

        }
    }

    @Override
    public void onFailed(int what, Response<String> response, String error) {
        switch (what) {
            case ConstanValue.GET_CAR_LIST_WHAT:
            case ConstanValue.SEARCH_CAR_WHAT:
            case GET_CAR_LIST_WHAT_SWIPE_REFRESH:
                // curPage is not advanced on failure, so the next scroll or refresh requests the
                // same page again.
                setState(3);
                if (bind.srl.isRefreshing()) {
                    bind.srl.setRefreshing(false);
                }
                isloading = false;
                this.manager1.setScrollEnabled(true);
                bind.rvCars.setLayoutManager(this.manager1);
                break;
            // If the brand list fails, the strip shows only the "全部" entry, already highlighted,
            // so the list stays usable for all brands.
            case ConstanValue.CARBRAND_GETCARBRANDLIST_WHAT:
                CarNameList carNameList = new CarNameList();
                CarNameList.DataBean data = new CarNameList.DataBean();
                ArrayList<CarNameList.DataBean.CarBrandVoListBean> carList = new ArrayList<>();
                CarNameList.DataBean.CarBrandVoListBean carBean = new CarNameList.DataBean.CarBrandVoListBean();
                carBean.setBrandId(-1);
                carBean.setBrandName("全部");
                carBean.setUrl(R.mipmap.qw_icon + "");
                carBean.setInitial("All");
                carBean.setShowWhite(true);
                carList.add(carBean);
                data.setCarBrandVoList(carList);
                carNameList.setData(data);
                carTypeAdapter.setBean(data);
                carTypeAdapter.notifyDataSetChanged();
                break;

        }
    }


}
