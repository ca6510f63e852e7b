package android.databinding;

import android.view.View;

import com.ixrodex.car.R;
import com.ixrodex.car.databinding.AboutActivityBinding;
import com.ixrodex.car.databinding.ActionBarBinding;
import com.ixrodex.car.databinding.ActivityResultInfoBinding;
import com.ixrodex.car.databinding.AttestationActivityBinding;
import com.ixrodex.car.databinding.BuyCarFragmentBinding;
import com.ixrodex.car.databinding.CarListItemBinding;
import com.ixrodex.car.databinding.CarTypeItemBinding;
import com.ixrodex.car.databinding.CarconfigActivityBinding;
import com.ixrodex.car.databinding.CarinfoActivityBinding;
import com.ixrodex.car.databinding.ChangePwdActivityBinding;
import com.ixrodex.car.databinding.CollectItemLayoutBinding;
import com.ixrodex.car.databinding.ConfirmActivityBinding;
import com.ixrodex.car.databinding.FeaturePicItemLayoutBinding;
import com.ixrodex.car.databinding.FollowUpActivityBinding;
import com.ixrodex.car.databinding.FollowUpInfoActivityBinding;
import com.ixrodex.car.databinding.FollowUpItemLayoutBinding;
import com.ixrodex.car.databinding.FooterHolderLayoutBinding;
import com.ixrodex.car.databinding.HomeActivityBinding;
import com.ixrodex.car.databinding.HomeFragmentBinding;
import com.ixrodex.car.databinding.HotCarItemBinding;
import com.ixrodex.car.databinding.IdDemoActivityBinding;
import com.ixrodex.car.databinding.MessageActivityBinding;
import com.ixrodex.car.databinding.MessageHolderBinding;
import com.ixrodex.car.databinding.MineFragmentBinding;
import com.ixrodex.car.databinding.MyCollectActivityBinding;
import com.ixrodex.car.databinding.MyCollectNewActivityBinding;
import com.ixrodex.car.databinding.MyLoanActivityBinding;
import com.ixrodex.car.databinding.MyLoanItemBinding;
import com.ixrodex.car.databinding.ParametCarActivityBinding;
import com.ixrodex.car.databinding.PosListItemLayoutBinding;
import com.ixrodex.car.databinding.RealFaceCheckActivityBinding;
import com.ixrodex.car.databinding.RealIdCheckActivityBinding;
import com.ixrodex.car.databinding.RegistActivityBinding;
import com.ixrodex.car.databinding.ResetPwdActivityBinding;
import com.ixrodex.car.databinding.ResultCheckActivityBinding;
import com.ixrodex.car.databinding.SelectCityActivity2Binding;
import com.ixrodex.car.databinding.SelectCityActivityBinding;
import com.ixrodex.car.databinding.SelectCityItemLayoutBinding;
import com.ixrodex.car.databinding.SetpswActivityBinding;
import com.ixrodex.car.databinding.SettingActivityBinding;
import com.ixrodex.car.databinding.ShowAttestActivityBinding;
import com.ixrodex.car.databinding.ShowAttestErrorActivityBinding;
import com.ixrodex.car.databinding.ShowCardLayoutBinding;
import com.ixrodex.car.databinding.ShowImageActivityBinding;
import com.ixrodex.car.databinding.ShowImageItemBinding;
import com.ixrodex.car.databinding.SpinerItemLayoutBinding;
import com.ixrodex.car.databinding.SplashActivityBinding;
import com.ixrodex.car.databinding.UpdateNameActivityBinding;
import com.ixrodex.car.databinding.WebActivityBinding;

class DataBinderMapper {
  static final int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
        case R.layout.about_activity:
          return AboutActivityBinding.bind(view, bindingComponent);
        case R.layout.action_bar:
          return ActionBarBinding.bind(view, bindingComponent);
        case R.layout.activity_result_info:
          return ActivityResultInfoBinding.bind(view, bindingComponent);
        case R.layout.attestation_activity:
          return AttestationActivityBinding.bind(view, bindingComponent);
        case R.layout.buy_car_fragment:
          return BuyCarFragmentBinding.bind(view, bindingComponent);
        case R.layout.car_list_item:
          return CarListItemBinding.bind(view, bindingComponent);
        case R.layout.car_type_item:
          return CarTypeItemBinding.bind(view, bindingComponent);
        case R.layout.carconfig_activity:
          return CarconfigActivityBinding.bind(view, bindingComponent);
        case R.layout.carinfo_activity:
          return CarinfoActivityBinding.bind(view, bindingComponent);
        case R.layout.change_pwd_activity:
          return ChangePwdActivityBinding.bind(view, bindingComponent);
        case R.layout.collect_item_layout:
          return CollectItemLayoutBinding.bind(view, bindingComponent);
        case R.layout.confirm_activity:
          return ConfirmActivityBinding.bind(view, bindingComponent);
        case R.layout.feature_pic_item_layout:
          return FeaturePicItemLayoutBinding.bind(view, bindingComponent);
        case R.layout.follow_up_activity:
          return FollowUpActivityBinding.bind(view, bindingComponent);
        case R.layout.follow_up_info_activity:
          return FollowUpInfoActivityBinding.bind(view, bindingComponent);
        case R.layout.follow_up_item_layout:
          return FollowUpItemLayoutBinding.bind(view, bindingComponent);
        case R.layout.footer_holder_layout:
          return FooterHolderLayoutBinding.bind(view, bindingComponent);
        case R.layout.home_activity:
          return HomeActivityBinding.bind(view, bindingComponent);
        case R.layout.home_fragment:
          return HomeFragmentBinding.bind(view, bindingComponent);
        case R.layout.hot_car_item:
          return HotCarItemBinding.bind(view, bindingComponent);
        case R.layout.id_demo_activity:
          return IdDemoActivityBinding.bind(view, bindingComponent);
        case R.layout.message_activity:
          return MessageActivityBinding.bind(view, bindingComponent);
        case R.layout.message_holder:
          return MessageHolderBinding.bind(view, bindingComponent);
        case R.layout.mine_fragment:
          return MineFragmentBinding.bind(view, bindingComponent);
        case R.layout.my_collect_activity:
          return MyCollectActivityBinding.bind(view, bindingComponent);
        case R.layout.my_collect_new_activity:
          return MyCollectNewActivityBinding.bind(view, bindingComponent);
        case R.layout.my_loan_activity:
          return MyLoanActivityBinding.bind(view, bindingComponent);
        case R.layout.my_loan_item:
          return MyLoanItemBinding.bind(view, bindingComponent);
        case R.layout.paramet_car_activity:
          return ParametCarActivityBinding.bind(view, bindingComponent);
        case R.layout.pos_list_item_layout:
          return PosListItemLayoutBinding.bind(view, bindingComponent);
        case R.layout.real_face_check_activity:
          return RealFaceCheckActivityBinding.bind(view, bindingComponent);
        case R.layout.real_id_check_activity:
          return RealIdCheckActivityBinding.bind(view, bindingComponent);
        case R.layout.regist_activity:
          return RegistActivityBinding.bind(view, bindingComponent);
        case R.layout.reset_pwd_activity:
          return ResetPwdActivityBinding.bind(view, bindingComponent);
        case R.layout.result_check_activity:
          return ResultCheckActivityBinding.bind(view, bindingComponent);
        case R.layout.select_city_activity:
          return SelectCityActivityBinding.bind(view, bindingComponent);
        case R.layout.select_city_activity2:
          return SelectCityActivity2Binding.bind(view, bindingComponent);
        case R.layout.select_city_item_layout:
          return SelectCityItemLayoutBinding.bind(view, bindingComponent);
        case R.layout.setpsw_activity:
          return SetpswActivityBinding.bind(view, bindingComponent);
        case R.layout.setting_activity:
          return SettingActivityBinding.bind(view, bindingComponent);
        case R.layout.show_attest_activity:
          return ShowAttestActivityBinding.bind(view, bindingComponent);
        case R.layout.show_attest_error_activity:
          return ShowAttestErrorActivityBinding.bind(view, bindingComponent);
        case R.layout.show_card_layout:
          return ShowCardLayoutBinding.bind(view, bindingComponent);
        case R.layout.show_image_activity:
          return ShowImageActivityBinding.bind(view, bindingComponent);
        case R.layout.show_image_item:
          return ShowImageItemBinding.bind(view, bindingComponent);
        case R.layout.spiner_item_layout:
          return SpinerItemLayoutBinding.bind(view, bindingComponent);
        case R.layout.splash_activity:
          return SplashActivityBinding.bind(view, bindingComponent);
        case R.layout.update_name_activity:
          return UpdateNameActivityBinding.bind(view, bindingComponent);
        case R.layout.web_activity:
          return WebActivityBinding.bind(view, bindingComponent);
    }
    return null;
  }

  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case -1878909129: {
        if(tag.equals("layout/about_activity_0")) {
          return R.layout.about_activity;
        }
        break;
      }
      case -824255872: {
        if(tag.equals("layout/action_bar_0")) {
          return R.layout.action_bar;
        }
        break;
      }
      case -437961066: {
        if(tag.equals("layout/activity_result_info_0")) {
          return R.layout.activity_result_info;
        }
        break;
      }
      case -1255627692: {
        if(tag.equals("layout/attestation_activity_0")) {
          return R.layout.attestation_activity;
        }
        break;
      }
      case 1520146730: {
        if(tag.equals("layout/buy_car_fragment_0")) {
          return R.layout.buy_car_fragment;
        }
        break;
      }
      case 1826877429: {
        if(tag.equals("layout/car_list_item_0")) {
          return R.layout.car_list_item;
        }
        break;
      }
      case -2053002791: {
        if(tag.equals("layout/car_type_item_0")) {
          return R.layout.car_type_item;
        }
        break;
      }
      case 440943758: {
        if(tag.equals("layout/carconfig_activity_0")) {
          return R.layout.carconfig_activity;
        }
        break;
      }
      case 690417634: {
        if(tag.equals("layout/carinfo_activity_0")) {
          return R.layout.carinfo_activity;
        }
        break;
      }
      case -1827583860: {
        if(tag.equals("layout/change_pwd_activity_0")) {
          return R.layout.change_pwd_activity;
        }
        break;
      }
      case 1600021645: {
        if(tag.equals("layout/collect_item_layout_0")) {
          return R.layout.collect_item_layout;
        }
        break;
      }
      case -1274842908: {
        if(tag.equals("layout/confirm_activity_0")) {
          return R.layout.confirm_activity;
        }
        break;
      }
      case 1292270180: {
        if(tag.equals("layout/feature_pic_item_layout_0")) {
          return R.layout.feature_pic_item_layout;
        }
        break;
      }
      case -1172965157: {
        if(tag.equals("layout/follow_up_activity_0")) {
          return R.layout.follow_up_activity;
        }
        break;
      }
      case 1151581750: {
        if(tag.equals("layout/follow_up_info_activity_0")) {
          return R.layout.follow_up_info_activity;
        }
        break;
      }
      case 184011852: {
        if(tag.equals("layout/follow_up_item_layout_0")) {
          return R.layout.follow_up_item_layout;
        }
        break;
      }
      case -100886673: {
        if(tag.equals("layout/footer_holder_layout_0")) {
          return R.layout.footer_holder_layout;
        }
        break;
      }
      case -1101887109: {
        if(tag.equals("layout/home_activity_0")) {
          return R.layout.home_activity;
        }
        break;
      }
      case 78294140: {
        if(tag.equals("layout/home_fragment_0")) {
          return R.layout.home_fragment;
        }
        break;
      }
      case 1186423174: {
        if(tag.equals("layout/hot_car_item_0")) {
          return R.layout.hot_car_item;
        }
        break;
      }
      case -868457795: {
        if(tag.equals("layout/id_demo_activity_0")) {
          return R.layout.id_demo_activity;
        }
        break;
      }
      case -1493920451: {
        if(tag.equals("layout/message_activity_0")) {
          return R.layout.message_activity;
        }
        break;
      }
      case -1117804582: {
        if(tag.equals("layout/message_holder_0")) {
          return R.layout.message_holder;
        }
        break;
      }
      case 1766067336: {
        if(tag.equals("layout/mine_fragment_0")) {
          return R.layout.mine_fragment;
        }
        break;
      }
      case -906546813: {
        if(tag.equals("layout/my_collect_activity_0")) {
          return R.layout.my_collect_activity;
        }
        break;
      }
      case -1540317182: {
        if(tag.equals("layout/my_collect_new_activity_0")) {
          return R.layout.my_collect_new_activity;
        }
        break;
      }
      case -400400351: {
        if(tag.equals("layout/my_loan_activity_0")) {
          return R.layout.my_loan_activity;
        }
        break;
      }
      case -1021202523: {
        if(tag.equals("layout/my_loan_item_0")) {
          return R.layout.my_loan_item;
        }
        break;
      }
      case 1939151219: {
        if(tag.equals("layout/paramet_car_activity_0")) {
          return R.layout.paramet_car_activity;
        }
        break;
      }
      case 649812598: {
        if(tag.equals("layout/pos_list_item_layout_0")) {
          return R.layout.pos_list_item_layout;
        }
        break;
      }
      case -369606051: {
        if(tag.equals("layout/real_face_check_activity_0")) {
          return R.layout.real_face_check_activity;
        }
        break;
      }
      case 701093983: {
        if(tag.equals("layout/real_id_check_activity_0")) {
          return R.layout.real_id_check_activity;
        }
        break;
      }
      case -1347139644: {
        if(tag.equals("layout/regist_activity_0")) {
          return R.layout.regist_activity;
        }
        break;
      }
      case 873488375: {
        if(tag.equals("layout/reset_pwd_activity_0")) {
          return R.layout.reset_pwd_activity;
        }
        break;
      }
      case 252510868: {
        if(tag.equals("layout/result_check_activity_0")) {
          return R.layout.result_check_activity;
        }
        break;
      }
      case 703069590: {
        if(tag.equals("layout/select_city_activity_0")) {
          return R.layout.select_city_activity;
        }
        break;
      }
      case 320279070: {
        if(tag.equals("layout/select_city_activity2_0")) {
          return R.layout.select_city_activity2;
        }
        break;
      }
      case -1274263119: {
        if(tag.equals("layout/select_city_item_layout_0")) {
          return R.layout.select_city_item_layout;
        }
        break;
      }
      case -727187832: {
        if(tag.equals("layout/setpsw_activity_0")) {
          return R.layout.setpsw_activity;
        }
        break;
      }
      case 565440340: {
        if(tag.equals("layout/setting_activity_0")) {
          return R.layout.setting_activity;
        }
        break;
      }
      case 2045187284: {
        if(tag.equals("layout/show_attest_error_activity_0")) {
          return R.layout.show_attest_error_activity;
        }
        break;
      }
      case 1237784573: {
        if(tag.equals("layout/show_attest_activity_0")) {
          return R.layout.show_attest_activity;
        }
        break;
      }
      case 821132781: {
        if(tag.equals("layout/show_card_layout_0")) {
          return R.layout.show_card_layout;
        }
        break;
      }
      case 1401794625: {
        if(tag.equals("layout/show_image_activity_0")) {
          return R.layout.show_image_activity;
        }
        break;
      }
      case 268046277: {
        if(tag.equals("layout/show_image_item_0")) {
          return R.layout.show_image_item;
        }
        break;
      }
      case -1120872964: {
        if(tag.equals("layout/spiner_item_layout_0")) {
          return R.layout.spiner_item_layout;
        }
        break;
      }
      case 128562227: {
        if(tag.equals("layout/splash_activity_0")) {
          return R.layout.splash_activity;
        }
        break;
      }
      case 1335030339: {
        if(tag.equals("layout/update_name_activity_0")) {
          return R.layout.update_name_activity;
        }
        break;
      }
      case -580128176: {
        if(tag.equals("layout/web_activity_0")) {
          return R.layout.web_activity;
        }
        break;
      }
    }
    return 0;
  }

  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "bean",
      "car",
      "carType",
      "click",
      "collect",
      "enent",
      "event",
      "info",
      "loan",
      "name",
      "resId",
      "status",
      "user"};
  }
}
