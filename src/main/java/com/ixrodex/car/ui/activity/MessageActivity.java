/*
 * Paged list of the user's messages. Each request sends the uid and curPage. A success appends
 * that page to the adapter, adds its size to mCurrentCounter and stores the server's total. The
 * scroll listener asks for the next page only while fewer items are loaded than the total.
 * Pull-to-refresh resets the paging state and uses a separate what code, so its response clears
 * the adapter before adding. mState is set to 1 while a request is out, 0 after a success, 2 when
 * everything is loaded and 3 on failure, and is mirrored to the adapter.
 */
package com.ixrodex.car.ui.activity;

import com.ixrodex.car.ConstanValue;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrodex.car.R;
import com.ixrodex.car.databinding.MessageActivityBinding;
import com.ixrodex.car.kotlin.adapter.MessageAdapter;
import com.ixrodex.car.kotlin.bean.MessageListBean;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.kotlin.ui.event.EndlessRecyclerOnScorllListener;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.event.BackListener;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 消息列表页面
 */
public class MessageActivity extends BaseActivity implements BackListener {

    private MessageActivityBinding bind;
    private MessageAdapter messageAdapter;
    /**
     * Page number sent with the next request. It starts at 1 and advances only after a successful
     * response.
     */
    private int curPage = 1;
    /**
     * Server total, compared against mCurrentCounter, the sum of list sizes received. For example,
     * with a total of 25 and pages of 10, three loads give 25, and the next scroll sets state 2
     * instead of requesting.
     */
    private int totalCount = 0;
    private int mCurrentCounter = 0;
    private int mState = 0;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));
        View view = getLayoutInflater().inflate(R.layout.message_activity, null, false);
        bind = DataBindingUtil.bind(view);
        bind.toolbar.setEvent(this);
        setContentView(view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        bind.rvMsg.setLayoutManager(layoutManager);
        messageAdapter = new MessageAdapter(this);
        messageAdapter.addAll(new ArrayList<>());
        bind.rvMsg.setHasFixedSize(true);
        bind.rvMsg.addOnScrollListener(listener);
        bind.rvMsg.setAdapter(messageAdapter);

        bind.srl.setOnRefreshListener(() -> {
            // The counters are reset before requesting, so page 1 is fetched again and counting
            // restarts from zero.
            curPage=1;
            totalCount = 0;
            mCurrentCounter = 0;
            mState = 0;
            getMessageList(ConstanValue.MESSAGE_LIST_WHAT_REFRESH);
        });
        getMessageList(ConstanValue.MESSAGE_LIST_WHAT);
    }

    /**
     * mState changes at once, so the scroll guard sees the new value immediately. The adapter is
     * updated on the main thread.
     */
    protected void setState(final int state) {
        mState = state;
        UIUtils.runInMainThread(() -> changeAdapterState());
    }

    private void changeAdapterState(){
        messageAdapter.setState(mState);
    }

    private EndlessRecyclerOnScorllListener listener = new EndlessRecyclerOnScorllListener() {
        @Override
        public void onLoadNextPage(@NotNull View view) {
            super.onLoadNextPage(view);
            // 1 = loading
            if (mState == 1) {
                LogUtils.d("the state is Loading, just wait..");
                return;
            }
            if (mCurrentCounter < totalCount) {
                // loading more
                getMessageList(ConstanValue.MESSAGE_LIST_WHAT);
            } else {
                setState(2);
            }
        }
    };


    private void getMessageList(int what) {

        // Loading state is set before the request goes out, so scrolls during the request are
        // ignored.
        setState(1);
        List<String> data = new ArrayList<>();
        data.add(UserUtils.getUid());
        data.add(String.valueOf(curPage));
        Request<String> request = RequestParam.getRequest(ConstanValue.MESSAGE_LIST, data);
        request(what, request, this, false, true);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case ConstanValue.MESSAGE_LIST_WHAT:
                MessageListBean msg = JSONUtils.readValue(response.get(), MessageListBean.class);
                totalCount = msg.getData().getMessageList().getTotal();
                mCurrentCounter+=msg.getData().getMessageList().getList().size();
                curPage++;
                setState(0);
                messageAdapter.addAll(msg.getData().getMessageList().getList());
                messageAdapter.notifyDataSetChanged();

                if (bind.srl.isRefreshing()) {
                    bind.srl.setRefreshing(false);
                }

                break;
            case ConstanValue.MESSAGE_LIST_WHAT_REFRESH:
                // Old items are dropped first because the refresh reset the counters, so this page
                // replaces the list instead of extending it.
                messageAdapter.cleanAll();
                MessageListBean msg_refresh = JSONUtils.readValue(response.get(), MessageListBean.class);
                totalCount = msg_refresh.getData().getMessageList().getTotal();
                mCurrentCounter+=msg_refresh.getData().getMessageList().getList().size();
                curPage++;
                setState(0);
                messageAdapter.addAll(msg_refresh.getData().getMessageList().getList());
                messageAdapter.notifyDataSetChanged();

                if (bind.srl.isRefreshing()) {
                    bind.srl.setRefreshing(false);
                }

                break;


            default:
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {

        if (bind.srl.isRefreshing()) {
            bind.srl.setRefreshing(false);
        }

        // After a failure, mState is no longer 1 and curPage was not advanced. A later scroll
        // therefore retries the same page.
        setState(3);
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    public String setTitle() {
        return "消息";
    }
}
