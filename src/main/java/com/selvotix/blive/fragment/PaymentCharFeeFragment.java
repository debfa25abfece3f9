/*
 * Parking-fee list screen. initData sets the title, clears the host's isCarfeeExit flag and fills
 * the header from the logged-in user. getData then shows a progress dialog while doGetCharFeeQuery
 * runs in the background, and afterwards either lists the returned fees or shows a toast saying
 * there are none. onResume and onPause bracket each visit with MobclickAgent page events.
 */
package com.selvotix.blive.fragment;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.selvotix.blive.R;
import com.selvotix.blive.activity.WuyePaymentActivity;
import com.selvotix.blive.adapter.FeeAdapter;
import com.selvotix.blive.app.AppContext;
import com.selvotix.blive.bean.BLFee;
import com.selvotix.blive.net.service.BLPropertyService;
import com.zthdev.annotation.BindID;
import com.zthdev.app.ZDevAsyncExecutor;
import com.zthdev.custom.view.NewDataToast;
import com.zthdev.custom.view.ZDevListView;
import com.zthdev.exception.NetConnectErrorException;
import com.zthdev.fragment.ZDevFragment;
import com.zthdev.img.ZImgLoaders;
import com.zthdev.util.DialogBuildUtils;
import com.zthdev.util.ZDevStringUtils;

import java.util.List;

/**
 * 停车费缴费清单
 */
public class PaymentCharFeeFragment extends ZDevFragment {
  // 标题View
  @BindID(id = R.id.text_title)
  private TextView text_title;
  // ZDevlistview
  @BindID(id = R.id.fee_list)
  private ZDevListView fee_lv;
  // 自定义用户信息参数
  @BindID(id = R.id.user_img)
  private ImageView user_img;
  @BindID(id = R.id.user_cell)
  private TextView user_cell;
  @BindID(id = R.id.user_add)
  private TextView user_add;
  @BindID(id = R.id.user_name)
  private TextView user_name;
  // 设置proDialog
  private Dialog progressDialog;
  // 存放费用清单信息数组
  private List<BLFee> feeList = null;

  @Override
  public int initLayoutView() {
    return R.layout.fragment_property_costs_list;
  }

  @Override
  public void initData() {
    text_title.setText("我的停车费清单");
    ((WuyePaymentActivity) getActivity()).isCarfeeExit = false;
    // The preceding cast requires a WuyePaymentActivity host. initInfo fills the header
    // synchronously before the fetch starts, and both read app.user without a null check, so a
    // user must be logged in.
    initInfo();
    getData();
  }

  /**
   * 加载用户信息
   */
  private void initInfo() {
    AppContext app = (AppContext) AppContext.getInstance();
    // 设置用户图像
    if (!ZDevStringUtils.isEmpty(app.user.avatar)) {
      ZImgLoaders.with(getActivity()).prepare().errorLoadImg(R.drawable.loadingpicz).load(app.user.avatar).into(user_img).start();
    }
    // 设置用户名（姓名、房间号、电话）
    user_name.setText(app.user.name);
    user_cell.setText("(" + app.user.tel + ")");
    String address = app.user.address;
    if (address != null && address.length() > 0) {
      // Keeps the text after the first hyphen, so 3-2-501 becomes 2-501; without a hyphen indexOf
      // gives -1 and the whole address is kept.
      String str = address.substring(address.indexOf("-") + 1, address.length());
      user_add.setText(str);
    }
  }

  @Override
  public void initViewListener() {

  }

  /**
   * 获取停车费清单数据
   */
  private void getData() {
    // The dialog is shown before the task starts and is dismissed in doForegroundTask whatever the
    // outcome; the state argument is not read.
    progressDialog = new DialogBuildUtils(getActivity(), DialogBuildUtils.DialogStyle.ProgressDialog).create();
    progressDialog.show();
    new ZDevAsyncExecutor() {

      @Override
      public void doForegroundTask(int state) {
        progressDialog.dismiss();
        // 缴费清单适配器
        if (feeList != null) {
          // Only a null list counts as no records; an empty list still gets an adapter and the
          // finished-load text.
          FeeAdapter adapter = new FeeAdapter(fee_lv.getContext(), feeList);
          fee_lv.finishedLoad("已显示全部");
          fee_lv.setAdapter(adapter);
        } else {
          NewDataToast.makeText(fee_lv.getContext(), "没有您的缴费记录").show();
        }
      }

      @Override
      public int doBackgroundTask() {
        try {
          AppContext app = (AppContext) AppContext.getInstance();
          BLPropertyService propertyService = new BLPropertyService();
          // 联网获取记录
          feeList = propertyService.doGetCharFeeQuery(app.user.id);
        } catch (NetConnectErrorException e) {
          // On a network error feeList keeps its previous value, which is null on first load, so
          // the no-records toast follows the error toast; the returned 0 is ignored.
          e.showErrorToast();
        }
        return 0;
      }
    }.execute();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The same page name is used in onPause, so each page start is matched by a page end.
    MobclickAgent.onPageStart("停车缴费历史查询");
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("停车缴费历史查询");
  }
}
