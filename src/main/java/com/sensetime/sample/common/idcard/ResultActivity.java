package com.sensetime.sample.common.idcard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrodex.car.R;
import com.ixrodex.car.databinding.ActivityResultInfoBinding;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.kotlin.ui.activity.RealFaceCheckActivity;
import com.ixrodex.car.ui.activity.event.IDResultListener;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 身份证扫描结果：正面/反面的图片和识别出的信息，确认后进入活体检测
 */
public class ResultActivity extends BaseActivity implements IDResultListener {

    private static final int SCAN_MODE_DOUBLE = 2;//正反面都扫描
    private static final int SIDE_FRONT = 0;

    private ActivityResultInfoBinding bind;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        if (IdCardHolder.getInfo() == null) {//进程被回收后重建，扫描结果已丢失，回到扫描页重扫
            finish();
            return;
        }
        StatusBarUtil.setStatusBarColor(this, UIUtils.getColor(R.color.orange));
        View root = getLayoutInflater().inflate(R.layout.activity_result_info, null, false);
        bind = DataBindingUtil.bind(root);
        bind.setEvent(this);
        bind.toolbar.setEvent(this);
        setContentView(root);

        boolean bothSides = getIntent().getIntExtra("extra_scan_mode", SCAN_MODE_DOUBLE) == SCAN_MODE_DOUBLE;
        bind.layoutSideSwitcher.setVisibility(bothSides ? View.VISIBLE : View.GONE);
        bind.txtShowFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSide(true);
            }
        });
        bind.txtShowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSide(false);
            }
        });
        showSide(getIntent().getIntExtra("extra_scan_side", SIDE_FRONT) == SIDE_FRONT);
    }

    /**
     * 显示正面或反面
     */
    private void showSide(boolean front) {
        IdCardHolder.IdCardInfo info = IdCardHolder.getInfo();
        bind.viewShowFront.setVisibility(front ? View.VISIBLE : View.INVISIBLE);
        bind.viewShowBack.setVisibility(front ? View.INVISIBLE : View.VISIBLE);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Bitmap image = front ? info.getFrontImage() : info.getBackImage();
        if (image != null) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(image);
            content.addView(imageView);
        }
        if (front) {
            addLine(content, "姓名", info.getName());
            addLine(content, "性别", info.getGender());
            addLine(content, "民族", info.getNation());
            addLine(content, "出生", info.getBirthdayYear() + "年" + info.getBirthdayMonth() + "月" + info.getBirthdayDay() + "日");
            addLine(content, "住址", info.getAddress());
            addLine(content, "公民身份号码", info.getNumber());
        } else {
            addLine(content, "签发机关", info.getAuthority());
            addLine(content, "有效期限", info.getTimeLimit());
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        bind.layoutContainer.removeAllViews();
        bind.layoutContainer.addView(scrollView);
    }

    private void addLine(LinearLayout content, String label, String value) {
        TextView textView = new TextView(this);
        textView.setText(label + "：" + (value == null ? "" : value));
        content.addView(textView);
    }

    @Override
    public void next(View v) {
        startActivity(new Intent(this, RealFaceCheckActivity.class));
        finish();
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    public String setTitle() {
        return "实名认证";
    }

    @Override
    public void onSucceed(int what, Response<String> response) {

    }

    @Override
    public void onFailed(int what, Response<String> response, String msg) {

    }
}
