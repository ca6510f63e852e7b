/*
 * Shows the "mine" tab: the signed-in user, a badge for identity verification, and buttons that
 * open related activities. User state lives in GlobalParams.userInfo and GlobalParams.isOnline.
 * When no user is held but a uid is stored, onResume fetches the profile, and onStart refetches it
 * whenever GlobalParams.isReload is set. Answers to USER_GET_WHAT and ATTEST_WHAT both refresh the
 * global user and the stored uid, customer id and phone. ATTEST_WHAT also opens the screen that
 * matches idcardAuthStatus.
 */
package com.ixrodex.car.ui.fragment;

import com.ixrodex.car.ConstanValue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.bean.LoginBean;
import com.ixrodex.car.databinding.MineFragmentBinding;
import com.ixrodex.car.kotlin.ui.activity.FollowUpActivity;
import com.ixrodex.car.kotlin.ui.activity.MyCollectActivity;
import com.ixrodex.car.kotlin.ui.activity.MyLoanActivity;
import com.ixrodex.car.kotlin.ui.activity.RealIDCheckActivity;
import com.ixrodex.car.kotlin.ui.activity.SettingActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowAttestActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowAttestErrorActivity;
import com.ixrodex.car.kotlin.ui.fragment.BaseFragment;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.HttpListener;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.LoginActivity;
import com.ixrodex.car.ui.activity.MessageActivity;
import com.ixrodex.car.ui.fragment.event.MineListener;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment implements MineListener, HttpListener<String> {

    private MineFragmentBinding bind;
    /**
     * Holds idcardAuthTimes from the last successful user answer; it stays -1 until one arrives.
     */
    private int count = -1;
    /**
     * Holds the last known verification status. It keeps its old value when an answer cannot be
     * parsed, so a first attest tap with a bad answer still reads 0 and shows the "cannot verify"
     * toast.
     */
    private int idcardAuthStatus = 0;

    @Override
    public View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mine_fragment, container, false);
        bind = DataBindingUtil.bind(rootView);
        bind.setEvent(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (GlobalParams.userInfo != null && GlobalParams.isOnline) {
            // TextUtils.isEmpty is true for null, so a null real name becomes "" before it is
            // bound into the layout.
            if (TextUtils.isEmpty(GlobalParams.userInfo.getRealName())) {
                GlobalParams.userInfo.setRealName("");
            }
            bind.setUser(GlobalParams.userInfo);
            // Status 6 shows the ic_wei badge and every other status shows ic_yi, the same rule
            // onSucceed applies.
            bind.ivAttesst.setImageResource(GlobalParams.userInfo.getIdcardAuthStatus() == 6 ? R.mipmap.ic_wei : R.mipmap.ic_yi);
        } else {
            // checkID sends nothing while GlobalParams.isOnline is false. This branch therefore
            // fetches only when the app is online, userInfo is null and a uid is stored.
            if (!TextUtils.isEmpty(UserUtils.getUid())) {
                checkID(ConstanValue.USER_GET_WHAT, false);
            }
        }
    }

    private void checkID(int what, boolean isLoading) {
        if (GlobalParams.isOnline) {
            List<String> data = new ArrayList<>();
            // The stored uid is the only request parameter. isLoading goes to
            // BaseFragment.request: true for the attest button, false for background refreshes.
            data.add(UserUtils.getUid());
            Request<String> request = RequestParam.getRequest(ConstanValue.USER_GET, data);
            request(what, request, this, false, isLoading);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // isReload is only read here, not cleared, so the profile is refetched on every start
        // while the flag stays set.
        if (GlobalParams.isReload) {
            checkID(ConstanValue.USER_GET_WHAT, false);
        }
    }

    @Override
    public void toLogin(View v) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void checkUserID(View v) {
        // The ATTEST_WHAT code makes onSucceed also open the verification screen that fits the
        // fetched status.
        checkID(ConstanValue.ATTEST_WHAT, true);
    }

    @Override
    public void myLoan(View v) {
        Intent intent = new Intent(getActivity(), MyLoanActivity.class);
        startActivity(intent);
    }

    @Override
    public void myCollect(View v) {
        Intent intent = new Intent(getActivity(), MyCollectActivity.class);
        startActivity(intent);
    }

    @Override
    public void settings(View v) {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void messageList(View v) {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }

    @Override
    public void followup(View v) {
        Intent intent = new Intent(getActivity(), FollowUpActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Intent intent = null;
        LoginBean loginBean;
        switch (what) {
            case ConstanValue.USER_GET_WHAT:
            case ConstanValue.ATTEST_WHAT:
                loginBean = JSONUtils.readValue(response.get(), LoginBean.class);
                // On a valid user, the fragment marks the session online and stores the raw JSON
                // and the key ids, so later screens and the next onResume use this user.
                if (loginBean != null && loginBean.getData().getUser() != null) {
                    GlobalParams.isOnline = true;
                    UserUtils.setUserinfo(response.get());
                    GlobalParams.userInfo = loginBean.getData().getUser();

                    UserUtils.setUid(loginBean.getData().getUser().getUid());
                    UserUtils.setCustomerId(loginBean.getData().getUser().getCustomerId());
                    UserUtils.setPhone(loginBean.getData().getUser().getMobile());

                    count = loginBean.getData().getUser().getIdcardAuthTimes();
                    idcardAuthStatus = loginBean.getData().getUser().getIdcardAuthStatus();
                    // The badge is updated here only for background fetches. The attest path sets
                    // the badge itself, and only for status 6.
                    if (what == ConstanValue.USER_GET_WHAT) {
                        switch (idcardAuthStatus) {
                            case 6:
                                bind.ivAttesst.setImageResource(R.mipmap.ic_wei);
                                break;

                            default:
                                bind.ivAttesst.setImageResource(R.mipmap.ic_yi);
                                break;
                        }
                    }
                }

                if (what == ConstanValue.ATTEST_WHAT) {
                    // Status 1 opens the verification form, 2 and 5 show an in-review message, 4
                    // opens the error screen, and 3 shows a rejection with state 3. Status 6 shows
                    // success with state 6, status 0 shows a toast, and any other value does
                    // nothing.
                    switch (idcardAuthStatus) {
                        case 1:
                            intent = new Intent(getActivity(), RealIDCheckActivity.class);
                            break;

                        case 2:
                        case 5:
                            intent = new Intent(getActivity(), ShowAttestActivity.class);
                            intent.putExtra("des", "您的身份认证正在审核中，请耐心等待");
                            break;

                        case 4:
                            intent = new Intent(getActivity(), ShowAttestErrorActivity.class);
                            break;

                        case 3:
                            intent = new Intent(getActivity(), ShowAttestActivity.class);
                            intent.putExtra("des", "您的身份认证审核未通过，请重新进行身份认证如有疑问，请拨打客服热线 13800000000");
                            intent.putExtra("state", 3);
                            break;

                        case 6:
                            intent = new Intent(getActivity(), ShowAttestActivity.class);
                            intent.putExtra("des", "实名认证成功");
                            intent.putExtra("state", 6);
                            bind.ivAttesst.setImageResource(R.mipmap.ic_wei);
                            break;

                        case 0:
                            UIUtils.showToastSafe("您暂时无法进行实名认证");
                            break;
                    }
                    // intent stays null for status 0 and for unlisted statuses, so no activity
                    // starts for them.
                    if (intent != null) {
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    /**
     * Failures are ignored, so the badge, the globals and the stored status keep their previous
     * values.
     */
    @Override
    public void onFailed(int what, Response<String> response, String msg) {

    }
}
