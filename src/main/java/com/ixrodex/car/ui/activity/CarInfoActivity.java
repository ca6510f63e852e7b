/*
 * Shows one car model's details and loan terms, keeps a favourite flag in step with the server,
 * and fetches the model's feature pictures one at a time. onActivityCreate sends the car-detail
 * and favourite-check requests. onSucceed fills the binding, the banner and the loan fields, then
 * hands the feature picture list to the Handler. The Handler walks pathImgs with curPosition, and
 * each cache hit or download callback appends a file to the adapter and posts the next DOWN_PIC,
 * so a picture is started only after the previous one has finished or failed. Calculator events
 * later overwrite the loan fields, which are read when opening the purchase flow or the loan web
 * page.
 */
package com.ixrodex.car.ui.activity;

import com.ixrodex.car.ConstanValue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrodex.car.AppConfig;
import com.ixrodex.car.GlobalParams;
import com.ixrodex.car.R;
import com.ixrodex.car.databinding.CarinfoActivityBinding;
import com.ixrodex.car.kotlin.adapter.CarInfoFeaturePicAdapter;
import com.ixrodex.car.kotlin.bean.Calculator;
import com.ixrodex.car.kotlin.bean.CarInfoBean;
import com.ixrodex.car.kotlin.bean.FavoritesBean;
import com.ixrodex.car.kotlin.eventbus.MessageEvent;
import com.ixrodex.car.kotlin.manager.FullyLinearLayoutManagerNew;
import com.ixrodex.car.kotlin.ui.activity.BaseActivity;
import com.ixrodex.car.kotlin.ui.activity.ParameterCarActivity;
import com.ixrodex.car.kotlin.ui.activity.SelectCityActivity;
import com.ixrodex.car.kotlin.ui.activity.ShowImageActivity;
import com.ixrodex.car.kotlin.ui.activity.WebActivity;
import com.ixrodex.car.kotlin.ui.util.UserUtils;
import com.ixrodex.car.net.NewDownloadAsyncTask;
import com.ixrodex.car.net.RequestParam;
import com.ixrodex.car.ui.activity.event.CarInfoListener;
import com.ixrodex.car.util.DisplayUtils;
import com.ixrodex.car.util.JSONUtils;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.StatusBarUtil;
import com.ixrodex.car.util.UIUtils;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.tools.IOUtils;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarInfoActivity extends BaseActivity implements CarInfoListener {

    private CarinfoActivityBinding binding;
    private String modelId;
    private String productId;
    // 收藏标志
    private boolean isFavorite = false;
    /**
     * Reused across applyBuyCar calls: each call overwrites the same keys before the Bundle is put
     * into the SelectCityActivity intent.
     */
    private Bundle carData;
    // 首次金额
    private String firstPayment;

    /**
     * Request code for the login screen opened from applyBuyCar. The favourite login in back uses
     * the literal 18 instead.
     */
    private static final int START_BUY_CAR = 33;
    // 消息：下载当前位置的图片
    public static final int DOWN_PIC = 1;
    // 消息：收到图片列表
    public static final int PIC_OK = 2;
    // 当前图片下载到的位置
    private int curPosition = 0;
    private CarInfoFeaturePicAdapter adapter;
    /**
     * Full download URLs for the feature pictures, rebuilt on each PIC_OK. curPosition indexes
     * into this list.
     */
    private List<String> pathImgs = new ArrayList<>();
    private ArrayList<String> filePathImgs = new ArrayList<>();

    /**
     * Drives the sequential picture pipeline: PIC_OK resets the list and position, and DOWN_PIC
     * handles the picture at curPosition.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 每一张显示在页面上
                case DOWN_PIC:
                    // 下载
                    LogUtils.i("pathImgs.sIZE == " + pathImgs.size());
                    LogUtils.i("curPosition == " + curPosition);
                    // Ends the chain once curPosition passes the last index. For example, with 3
                    // URLs, positions 0, 1 and 2 are handled, and the DOWN_PIC posted after
                    // position 2 does nothing.
                    if (pathImgs.size() != 0 && curPosition <= pathImgs.size() - 1) {

                        //下载
                        String url = pathImgs.get(curPosition);
                        //判断是否已经存在
                        boolean have = haveImg(url);
                        // A cached file skips the network: it is added to the list and the next
                        // position is posted at once.
                        if (have) {// 存在
                            String s = getFileName(url);
                            checkImageDownOver(0, s);
                            curPosition++;
                            Message msgHave = Message.obtain();
                            msgHave.what = DOWN_PIC;
                            handler.sendMessage(msgHave);
                        } else { // 不存在
                            // 下载
                            downPic(url);
                        }
                    }
                    break;
                // 收到图片列表，从第一张开始逐张下载
                case PIC_OK:
                    // msg.obj comes from onSucceed and must be the feature picture bean list,
                    // otherwise this cast fails.
                    ArrayList<CarInfoBean.DataBean.CarModelBean.FeaturePicUrlListBean> featurePicUrlList = (ArrayList<CarInfoBean.DataBean.CarModelBean.FeaturePicUrlListBean>) msg.obj;
                    pathImgs.clear();
                    curPosition = 0; // 置零
                    for (int i = 0; i < featurePicUrlList.size(); i++) {
                        // The requested width is five less than DisplayUtils.screenWidth. With a
                        // width of 1080, each URL gets "&img_size=1075XN" appended.
                        int img_width = DisplayUtils.screenWidth - 5;
                        pathImgs.add(featurePicUrlList.get(i).getPicUrl() + "&img_size=" + img_width + "XN");
                    }

                    // Starts the chain at position 0. Later DOWN_PIC messages are posted only by
                    // the cache-hit branch and the download callbacks.
                    Message msg1 = Message.obtain();
                    msg1.what = DOWN_PIC;
                    handler.sendMessage(msg1);
                    break;
            }
        }
    };


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Created first so applyBuyCar always has a Bundle to fill.
        carData = new Bundle();
        // The layout is inflated and bound before setContentView, so binding fields are usable for
        // the rest of this method.
        View inflate = getLayoutInflater().inflate(R.layout.carinfo_activity, null);
        binding = DataBindingUtil.bind(inflate);
        binding.setEvent(this);
        binding.toolbar.setEvent(this);

        binding.tvMonthPayment.setText("0");
        StatusBarUtil.setStatusBarColor(CarInfoActivity.this, UIUtils.getColor(R.color.orange));
        setContentView(inflate);

        binding.toolbar.ivBarImg.setVisibility(View.VISIBLE);
        // Shows the not-favourite icon until the favourite-check response replaces it.
        binding.toolbar.ivBarImg.setImageResource(R.mipmap.ic_uncollect);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        // Missing extras leave these fields null, and they are passed on as they are to getCarById
        // and checkFavorite below.
        modelId = intent.getStringExtra("modelId");
        productId = intent.getStringExtra("productId");
        firstPayment = intent.getStringExtra("firstPayment");
        // firstPayment is shown here and also forwarded unchanged to SelectCityActivity in
        // applyBuyCar.
        binding.tvMonthlySupply.setText(firstPayment);

        FullyLinearLayoutManagerNew manager = new FullyLinearLayoutManagerNew(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvFeaturePic.setLayoutManager(manager);
        // Starts empty; checkImageDownOver appends pictures one by one.
        adapter = new CarInfoFeaturePicAdapter(this, new ArrayList<>());
        binding.rvFeaturePic.setAdapter(adapter);
        // Nested scrolling is off, and checkImageDownOver grows the RecyclerView's height by hand
        // for each image.
        binding.rvFeaturePic.setNestedScrollingEnabled(false);

        // The two requests touch separate state, so their responses can be handled in either
        // order.
        getCarById(modelId, productId);
        checkFavorite(modelId);
        DisplayUtils.initScreen(this);
        // Paired with unregister in onDestroy; onEventMainThread receives events only while
        // registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Removes the cached copies named after each raw picture URL. onSucceed calls this before
     * posting PIC_OK, so the existence check in DOWN_PIC runs after the deletion.
     */
    private void delete(List<CarInfoBean.DataBean.CarModelBean.FeaturePicUrlListBean> imgList) {
        for (int i = 0; i < imgList.size(); i++) {
            File file = new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT(), getFileName(imgList.get(i).getPicUrl()) + ".jpg");
            IOUtils.delFileOrFolder(file);
        }
    }

    private String getFileName(String url) {
        String filenameWithoutExtension = "";
        try {
            if (url.contains("/") && url.contains(".")) {
                filenameWithoutExtension = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filenameWithoutExtension;
    }

    /**
     * 图片是否存在,存在则加载图
     */
    private boolean haveImg(String url) {
        // Looks for APP_PATH_ROOT/<name>.jpg, the same path that delete removes and that
        // checkImageDownOver measures.
        String fileName = getFileName(url);
        File file = new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT() + File.separator + fileName + ".jpg");
        return file.exists();
    }


    /**
     * Adds the file name to the adapter and grows the RecyclerView height by the image's pixel
     * height. For example, two images 800 and 600 pixels tall add 1400 to the current height. It
     * also runs after a failed download, so the adapter may then hold a name whose file does not
     * exist.
     */
    private void checkImageDownOver(int pos, String fileName) {
        adapter.add(fileName + ".jpg");
        ViewGroup.LayoutParams layoutParams = binding.rvFeaturePic.getLayoutParams();
        layoutParams.height = layoutParams.height + getImageHeight(AppConfig.Companion.getInstance().getAPP_PATH_ROOT() + File.separator + fileName + ".jpg");
        binding.rvFeaturePic.setLayoutParams(layoutParams);
        adapter.notifyDataSetChanged();
    }

    private int getImageHeight(String srcFilePath) {
        int bitHeight = 0;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        // 设置此参数是仅仅读取图片的宽高到options中，不会将整张图片读到内存中.
        newOpts.inJustDecodeBounds = true;
        // Only the bounds are filled into newOpts; the bitmap that decodeFile returns is not used.
        BitmapFactory.decodeFile(srcFilePath, newOpts);
        bitHeight = newOpts.outHeight;
        // A zero height is replaced by 200, so the list still grows by a fixed amount for that
        // entry.
        if (0 == bitHeight) {
            bitHeight = 200;
        }
        return bitHeight;
    }

    /**
     * 下载图片
     */
    private void downPic(String url) {
        String fileName = getFileName(url);
        NewDownloadAsyncTask imageDownLoadTask = new NewDownloadAsyncTask(url,
                fileName + ".jpg", new NewDownloadAsyncTask.OnImageDownLoad() {

            @Override
            public void success() {
                LogUtils.i("下载成功:" + fileName + ".jpg");
                checkImageDownOver(curPosition, fileName);
                curPosition++;
                Message msg = Message.obtain();
                msg.what = DOWN_PIC;
                handler.sendMessage(msg);
            }

            @Override
            public void error() {
                LogUtils.i("下载失败:" + curPosition + ".jpg");
                checkImageDownOver(curPosition, fileName);
                curPosition++;
                Message msg = Message.obtain();
                msg.what = DOWN_PIC;
                handler.sendMessage(msg);
            }

        });
        imageDownLoadTask.execute();

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            // 车型信息
            case ConstanValue.GET_CAR_BY_ID_WHAT:
                // The loan fields set below are the defaults that applyBuyCar and openWeb read
                // until a calculator event replaces them.
                CarInfoBean carInfoBean = JSONUtils.readValue(response.get(), CarInfoBean.class);
                CarInfoBean.DataBean.CarModelBean carModel = carInfoBean.getData().getCarModel();
                binding.setCar(carModel);

                unitCount = String.valueOf(carModel.getUnitCount());
                downPayment = carModel.getLowestDownPaymentAmount();
                finalPayment = carModel.getHightestFinalPayment();
                monthlyPayment = String.valueOf(carModel.getMonthIncome());
                finalUnitCount = String.valueOf(carModel.getBalancePaymentPeriods());
                finalMonthlyPayment = String.valueOf(carModel.getBalancePaymentMonthly());
                interestRateStart = String.valueOf(carModel.getInterestRateStart());
                productName = carModel.getModelName();

                binding.tvMonthPayment.setText(carModel.getMonthIncome());
                binding.tvLowestDownPaymentAmount.setText(carModel.getLowestDownPaymentAmount());
                binding.tvCarInfo.setText(carModel.getLiter() + " 变速箱:" + carModel.getGearType() + " 排放标准:" + carModel.getDischargeStandard());
                //banner start
                ArrayList<String> paths = new ArrayList<>();
                List<CarInfoBean.DataBean.CarModelBean.PicUrlListBean> picUrlList = carInfoBean.getData().getCarModel().getPicUrlList();
                for (int i = 0; i < picUrlList.size(); i++) {
                    String picUrl = picUrlList.get(i).getPicUrl();
                    paths.add(picUrl);
                }
                // GlideImageLoader appends its own size parameter to each banner URL.
                binding.banner.setImageLoader(new GlideImageLoader());
                binding.banner.setImages(paths);
                // Tapping a slide opens ShowImageActivity with every banner URL and the tapped
                // index.
                binding.banner.setOnBannerListener((position) -> {

                    Intent intent1 = new Intent(this, ShowImageActivity.class);
                    intent1.putStringArrayListExtra("paths", paths);
                    intent1.putExtra("position", position);
                    startActivity(intent1);
                });
                binding.banner.setBannerStyle(1);
                binding.banner.setIndicatorGravity(6);
                binding.banner.setDelayTime(5000);

                ArrayList<CarInfoBean.DataBean.CarModelBean.FeaturePicUrlListBean> imgList = carInfoBean.getData().getCarModel().getFeaturePicUrlList();
                // total is only logged; the Handler works from the list itself.
                int total = imgList.size();
                delete(imgList);
                LogUtils.i("一共下载:" + total + "张");
                Message msg = Message.obtain();
                msg.what = PIC_OK;
                msg.obj = imgList;
                handler.sendMessage(msg);

                //banner end
                binding.banner.setBannerAnimation(Transformer.Accordion);
                //start方法必须在setImage和setBannerTitle及所有设置方法之后调用，否则无效
                binding.banner.start();
                break;
            // 查询是否收藏
            case ConstanValue.FAVORITES_JUDGE_FAVORITES_WHAT:
                FavoritesBean favoritesBean = JSONUtils.readValue(response.get(), FavoritesBean.class);
                String data = favoritesBean.getData().getResult();
                // "0" shows the empty icon and any other value shows the filled one, but only "1"
                // sets isFavorite. So a result of "2" shows the filled icon while a tap would
                // still send an add request.
                int flag = "0".equals(data) ? R.mipmap.ic_uncollect : R.mipmap.ic_collect;
                binding.toolbar.ivBarImg.setImageResource(flag);
                isFavorite = "1".equals(data);
                break;
            // 添加收藏
            case ConstanValue.ADD_WHAT:
                // Add and remove responses set the flag directly instead of querying again, so the
                // next tap in favoriteCar sends the opposite request.
                isFavorite = true;
                binding.toolbar.ivBarImg.setImageResource(R.mipmap.ic_collect);
                UIUtils.showToastSafe("收藏成功");
                break;
            // 取消收藏
            case ConstanValue.REMOVE_WHAT:
                isFavorite = false;
                binding.toolbar.ivBarImg.setImageResource(R.mipmap.ic_uncollect);
                UIUtils.showToastSafe("取消收藏");
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        switch (event.getMsg()) {
            // Closes this screen when the purchase is confirmed elsewhere.
            case ConstanValue.CONFIRM_CAR_OK:
                finish();
                break;
            //  贷款更新信息
            case ConstanValue.JAVASCRIPT_INTERFACE_PRODUCT_INFO:
                // Overwrites both the shown values and the loan fields used by applyBuyCar and
                // openWeb. interestRateStart and productName keep the car response values, and
                // finalUnitCount takes the instalment count.
                Calculator calculator = JSONUtils.readValue(event.getData(), Calculator.class);
                binding.tvMonthPayment.setText(String.valueOf(calculator.getMonthly_supply()));
                binding.tvHightestFinalPayment.setText(String.valueOf(calculator.getFinal_monthly_supply()));
                binding.tvLowestDownPaymentAmount.setText(String.valueOf(calculator.getFirst_pay()));
                binding.tvLowestDownPaymentAmount1.setText(String.valueOf(calculator.getFirst_pay()));
                binding.tvUnitCount.setText(String.valueOf(calculator.getTime_limit()));
                binding.tvFinalPayment.setText(String.valueOf(calculator.getFinal_payment()));
                binding.tvInstalment.setText(String.valueOf(calculator.getInstalment()));

                unitCount = String.valueOf(calculator.getTime_limit());
                downPayment = String.valueOf(calculator.getFirst_pay());
                finalPayment = String.valueOf(calculator.getFinal_payment());
                monthlyPayment = String.valueOf(calculator.getMonthly_supply());
                finalUnitCount = String.valueOf(calculator.getInstalment());
                finalMonthlyPayment = String.valueOf(calculator.getFinal_monthly_supply());

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending DOWN_PIC and PIC_OK messages so the picture chain stops with the screen.
        handler.removeCallbacksAndMessages(null);
        binding.banner.stopAutoPlay();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailed(int what, Response<String> response, String data) {
        // Only car loading and adding a favourite report failures here. A failed car load closes
        // the screen 1000 ms after the toast.
        switch (what) {
            case ConstanValue.GET_CAR_BY_ID_WHAT:
                UIUtils.showToastSafe("车辆获取数据异常,请稍后再试");
                UIUtils.postDelayed(() -> {
                    finish();
                }, 1000);
                break;
                // 收藏
            case ConstanValue.ADD_WHAT:
                UIUtils.showToastSafe("收藏失败");
                break;
        }
    }


    /**
     * Loan terms: first set from the car response, then replaced by calculator events. They stay
     * null until one of those arrives.
     */
    private String unitCount;
    private String downPayment;
    private String finalPayment;
    private String monthlyPayment;
    private String finalUnitCount;
    private String finalMonthlyPayment;
    private String interestRateStart;
    private String productName;


    /**
     * 查询是否已经收藏
     */
    private void checkFavorite(String modelId) {
        // Parameters are positional: the user id first, then the model id.
        List<String> carFavoriteBeanList = new ArrayList<>();
        carFavoriteBeanList.add(UserUtils.getUid());
        carFavoriteBeanList.add(modelId);
        Request<String> request = RequestParam.getRequest(ConstanValue.FAVORITES_JUDGE_FAVORITES, carFavoriteBeanList);
        request(ConstanValue.FAVORITES_JUDGE_FAVORITES_WHAT, request, this, false, false);
    }


    /**
     * 获得车型数据
     */
    private void getCarById(String... params) {
        // Forwards the varargs in order; onActivityCreate passes modelId and then productId.
        List<String> list = new ArrayList<>();
        for (String s : params) {
            list.add(s);
        }
        Request<String> request = RequestParam.getRequest(ConstanValue.GET_CAR_BY_ID, list);
        request(ConstanValue.GET_CAR_BY_ID_WHAT, request, this, false, true);
    }


    @Override
    public void back(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // A logged-out user goes to login with request code 18. onActivityResult then runs the
            // favourite check again rather than toggling.
            case R.id.ivBarImg:
                // 收藏车型
                if (GlobalParams.isOnline) {
                    favoriteCar();
                } else {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivityForResult(loginIntent, 18);
                }
                break;
        }
    }

    /**
     * 收藏车型
     */
    private void favoriteCar() {

        Map<String, String> map = new HashMap<>();
        String id = UserUtils.getUid();
        map.put("uid", id);
        map.put("modelId", modelId);

        // isFavorite chooses between the remove and add endpoints, which both get the same uid and
        // modelId map. onSucceed applies the result by its what code.
        int what = isFavorite ? ConstanValue.REMOVE_WHAT : ConstanValue.ADD_WHAT;
        String url = isFavorite ? ConstanValue.REMOVE : ConstanValue.ADD;
        Request<String> request = RequestParam.getRequest(url, map);
        request(what, request, this, false, true);

    }

    @Override
    public String setTitle() {
        return UIUtils.getString(R.string.car_info);
    }

    /**
     * 更多配置
     */
    @Override
    public void infoMore(View view) {

        Intent intent = new Intent(this, ParameterCarActivity.class);
        intent.putExtra("modelId", modelId);
        startActivity(intent);
    }

    @Override
    public void applyBuyCar(View view) {
        if (GlobalParams.isOnline) {
            Intent intent = new Intent(this, SelectCityActivity.class);

            // Each field still holding a null String becomes the text "null" through
            // String.valueOf. modelId is put without String.valueOf, so a null modelId stays null.
            carData.putString("modelId", modelId);
            carData.putString("productId", String.valueOf(productId));
            carData.putString("productName", String.valueOf(productName));
            carData.putString("unitCount", String.valueOf(unitCount));
            carData.putString("downPayment", String.valueOf(downPayment));
            carData.putString("finalPayment", String.valueOf(finalPayment));
            carData.putString("monthlyPayment", String.valueOf(monthlyPayment));
            carData.putString("finalUnitCount", String.valueOf(finalUnitCount));
            carData.putString("finalMonthlyPayment", String.valueOf(finalMonthlyPayment));
            intent.putExtras(carData);
            intent.putExtra("firstPayment", firstPayment);

            startActivity(intent);
        } else {
            // A logged-out user is sent to login with START_BUY_CAR as the request code.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, START_BUY_CAR);
        }
    }

    @Override
    public void openWeb(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        // Builds the loan calculator page URL by concatenating the ids and the current loan
        // fields. A null field appears in the query as "null".
        String url = ConstanValue.H5 + "myloan/Loaninfo/getProductInfo?product_id=" + productId + "&car_id=" + modelId + "&shoufu=" + downPayment + "&qixian=" +
                unitCount + "&weikuan=" + finalPayment + "&weikuanfenqi=" + finalUnitCount + "&lilv=" + interestRateStart;
        intent.putExtra("url", url);
        intent.putExtra("title", "贷款计算器");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_BUY_CAR && resultCode == RESULT_OK) {
        } else if (requestCode == 18 && resultCode == RESULT_OK) {
            // 登录后重新检测收藏
            checkFavorite(modelId);
        }

    }

    //自定义的图片加载器
    public class GlideImageLoader extends ImageLoader {
        /**
         * Appends the size parameter to path's string form, so "...?a=1" becomes
         * "...?a=1&img_size=360XN".
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path.toString() + "&img_size=360XN").into(imageView);
        }
    }
}
