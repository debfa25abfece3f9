/*
 * Home screen fragment that shows a rotating advertisement strip and a grid of entry buttons.
 * initData first shows any advertisement list stored under the key main in the slideCache cache.
 * loadFlowImg then fetches a fresh list and the inbox remind count in the background, writes the
 * list back to the cache and, on success, rebuilds the strip with doSlide and passes the count to
 * MainActivity through setText. The advertisementList and remind fields are the state these steps
 * share. Most buttons either open an activity directly or go through OpenWebView, which requires a
 * logged-in user and adds that user's id and phone to the page address.
 */
package com.selvotix.blive.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.selvotix.blive.R;
import com.selvotix.blive.activity.AllianceBusinessActivity;
import com.selvotix.blive.activity.CommunicationServiceActivity;
import com.selvotix.blive.activity.ComplaintRepairsActivity;
import com.selvotix.blive.activity.KaiXinNonChangActivity;
import com.selvotix.blive.activity.MainActivity;
import com.selvotix.blive.activity.WebView_activity;
import com.selvotix.blive.activity.WuyePaymentActivity;
import com.selvotix.blive.adapter.ActivitiesImgFlowAdapter;
import com.selvotix.blive.app.AppContext;
import com.selvotix.blive.bean.BLAdvertisement;
import com.selvotix.blive.net.service.BLAdvertisementService;
import com.selvotix.blive.net.service.BLKuaidiService;
import com.selvotix.blive.util.CreateDialogUtil;
import com.zthdev.annotation.BindID;
import com.zthdev.app.ZDevAsyncExecutor;
import com.zthdev.app.ZDevCaches;
import com.zthdev.custom.view.CircleFlowIndicator;
import com.zthdev.custom.view.ViewFlow;
import com.zthdev.exception.NetConnectErrorException;
import com.zthdev.fragment.ZDevFragment;

import java.util.ArrayList;

/**
 *首页fragment
 */
public class MainFragment extends ZDevFragment {

    @BindID(id = R.id.main_viewflow)
    private ViewFlow main_viewflow;
    @BindID(id = R.id.main_viewflowindic)
    private CircleFlowIndicator main_viewflowindic;
    @BindID(id = R.id.main_wuye_btn)
    private Button main_wuye_btn;
    @BindID(id = R.id.jiaofei)
    private Button jiaofei;
    @BindID(id = R.id.bianming_service)
    private Button service;
    @BindID(id = R.id.repairs_btn)
    private Button repairs_btn;
    @BindID(id = R.id.alliance)
    private Button alliance;
    @BindID(id = R.id.recharge)
    private Button recharge;
    @BindID(id = R.id.posji)
    private Button posji;
    @BindID(id = R.id.weizhangchuli)
    private Button weizhangchuli;
    @BindID(id = R.id.minjianjiedai)
    private Button minjianjiedai;
    @BindID(id = R.id.kuandaixufei)
    private Button kuandaixufei;
    @BindID(id = R.id.kxnonchang)
    private Button kxnonchang;
    @BindID(id = R.id.more)
    private Button more;
    @BindID(id = R.id.dianyingpiao)
    private Button dianyingpiao;
    @BindID(id = R.id.tuijian)
    private ImageView tuijian;
    @BindID(id = R.id.shoujifei)
    private Button shoujifei;
    @BindID(id = R.id.fushipifa)
    private Button fushipifa;

    /**
     * Written by the cache read in initData and by the background fetch, and read by doSlide; it
     * stays null until one of them supplies a list.
     */
    private ArrayList<BLAdvertisement> advertisementList = null;

    /**
     * Count returned by doGetInboxRemind for the logged-in user; it keeps its previous value when
     * no user is logged in or the request throws.
     */
    private int remind = 0;

    @Override
    public int initLayoutView() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData() {
        // 1.读取缓存数据
        advertisementList = (ArrayList<BLAdvertisement>) ZDevCaches.get(getActivity(), "slideCache").getObject("main");
        if (advertisementList != null) {
            doSlide();
        }
        // 2.加载网络数据
        loadFlowImg();
    }

    private void loadFlowImg() {
        new ZDevAsyncExecutor() {

            @Override
            public void doForegroundTask(int flag) {
                // Rebuilds only when the background task returned OK and the fragment is still
                // attached, because doSlide and setText both use getActivity(); a failed fetch
                // leaves the cached slides in place and also skips setText, so a remind count
                // fetched in the same run is not passed on.
                if (flag == OK && getActivity() != null) {
                    doSlide();
                    setText();
                }
            }

            @Override
            public int doBackgroundTask() {
                try {
                    AppContext app = (AppContext) AppContext.getInstance();
                    BLAdvertisementService service = new BLAdvertisementService();
                    // Overwrites the shared list before it is checked, so a null result here also
                    // clears the copy that came from the cache.
                    advertisementList = (ArrayList<BLAdvertisement>) service.doAdvertisement(2, 2000);
                    // The remind count is requested only for a logged-in user.
                    if (app.user != null) {
                        BLKuaidiService kuaidiService = new BLKuaidiService();
                        remind = kuaidiService.doGetInboxRemind(app.user.id);
                    }
                    // Only a non-null list replaces the cached copy, so the next launch starts
                    // from the latest list; the old entry is removed before the put, and the cache
                    // is closed afterwards.
                    if (advertisementList != null) {
                        ZDevCaches cache = ZDevCaches.get(app, "slideCache");
                        cache.remove("main");
                        cache.put("main", advertisementList);
                        cache.close();
                        return OK;
                    }
                } catch (NetConnectErrorException e) {
                    // A network error falls through to FAIL, so the foreground step does nothing.
                    e.showErrorToast();
                }
                return FAIL;
            }
        }.execute();
    }

    @Override
    public void initViewListener() {
        // Without a logged-in user this shows the login dialog instead of opening
        // WuyePaymentActivity; repairs_btn below follows the same rule.
        main_wuye_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppContext app = (AppContext) AppContext.getInstance();
                if (app.user == null) {
                    CreateDialogUtil util = new CreateDialogUtil(getActivity(), null);
                    util.userLoginDialog();
                } else {
                    startActivity(new Intent(getActivity(), WuyePaymentActivity.class));
                }
            }
        });
        jiaofei.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWebView("http://api.lifepay.example/api/index",
                        "小懒人生活缴费");
            }
        });
        repairs_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppContext app = (AppContext) AppContext.getInstance();
                if (app.user == null) {
                    CreateDialogUtil util = new CreateDialogUtil(getActivity(), null);
                    util.userLoginDialog();
                } else {
                    startActivity(new Intent(getActivity(), ComplaintRepairsActivity.class));
                }
            }
        });
        recharge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWebView("http://api.lifepay.example/V_OnlineDianCan/index", "小懒人点餐");
            }
        });
        // alliance, kxnonchang and service open their activities with no login check, unlike the
        // buttons routed through OpenWebView.
        alliance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AllianceBusinessActivity.class));
            }
        });
        weizhangchuli.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWebView("http://api.lifepay.example/V_WeiZhang/index", "小懒人违章处理");
            }
        });
        minjianjiedai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWebView("http://api.lifepay.example/V_JieDai/index", "小懒人金融");
            }
        });
        kuandaixufei.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWebView("http://api.lifepay.example/V_GuHuaKuanDai", "固话宽带缴费");
            }
        });
        kxnonchang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), KaiXinNonChangActivity.class));
            }
        });
        service.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CommunicationServiceActivity.class));
            }
        });
        dianyingpiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This address lacks the prefix that OpenWebView rewrites, so it is opened
                // unchanged, though login is still required.
                OpenWebView("http://m.maoyan.com/", "在线电影票");
            }
        });
        shoujifei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenWebView("http://api.lifepay.example/V_HuaFei/index" , "手机缴费");
            }
        });
        fushipifa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWebView("http://api.lifepay.example/V_Fushi/index" , "小懒人商城");

            }
        });
        posji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OpenWebView("http://api.lifepay.example/V_PosJi/index" , "POS机申请");
            }
        });
        // tuijian hands its address to whatever app handles ACTION_VIEW, bypassing
        // WebView_activity and any login check.
        tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.lifepay-home.example");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
    }

    /**
     * Rebuilds the strip from advertisementList, which must be non-null while the fragment is
     * attached. The side buffer and the indicator's circle count both equal the list size, and the
     * indicator also gets the screen width in pixels from the display metrics. Autoplay advances
     * every 5000 ms starting from slide 0. Each call sets a new adapter built from the current
     * list, which is why initData and then loadFlowImg can both call it.
     */
    private void doSlide() {
        main_viewflow.setAdapter(new ActivitiesImgFlowAdapter(getActivity(), advertisementList));
        main_viewflow.setmSideBuffer(advertisementList.size());
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        main_viewflowindic.setCircleCount(dm.widthPixels, advertisementList.size());
        main_viewflow.setFlowIndicator(main_viewflowindic);
        main_viewflow.setTimeSpan(5000L);
        main_viewflow.setSelection(0);
        main_viewflow.startAutoFlowTimer();// 启动自动播放
    }

    private void setText() {
        // The cast requires the host to be a MainActivity; the count is stored there even when it
        // is zero.
        MainActivity main = (MainActivity) getActivity();
        main.remind = remind;
        if (remind != 0) {
            String str = String.format("您有%d个快递", remind);
            // With remind 3 the text is 您有3个快递, indexOf finds the digit at 2 and end is 3, so both
            // spans cover exactly the digits of the count.
            int start = str.indexOf("" + remind);
            int end = start + ("" + remind).length();
            SpannableString msp = new SpannableString(str);
            msp.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Refreshes only the remind count. Its background task always returns 0, and the foreground
     * step calls setText whenever the fragment is attached, so after a failed request or with no
     * logged-in user the previous count is sent again.
     */
    public void update() {
        new ZDevAsyncExecutor() {

            @Override
            public void doForegroundTask(int flag) {
                if (getActivity() != null) {
                    setText();
                }
            }

            @Override
            public int doBackgroundTask() {
                try {
                    AppContext app = (AppContext) AppContext.getInstance();
                    if (app.user != null) {
                        BLKuaidiService kuaidiService = new BLKuaidiService();
                        remind = kuaidiService.doGetInboxRemind(app.user.id);
                    }
                } catch (NetConnectErrorException e) {
                    e.showErrorToast();
                }
                return 0;
            }
        }.execute();
    }

    /**
     * Shows the login dialog when no user is logged in; otherwise it opens WebView_activity with
     * the extras url and textName. Addresses containing the service prefix are switched from http
     * to https and get query parameters: with user id 7, a base ending in /V_HuaFei/index becomes
     * the https form followed by ?uid=7&mobile=<tel>&os=Andriod.
     */
    public void OpenWebView(String url, String textName) {
        AppContext app = (AppContext) AppContext.getInstance();
        if (app.user == null) {
            CreateDialogUtil util = new CreateDialogUtil(getActivity(), null);
            util.userLoginDialog();
        } else {
            if (url.contains("http://api.lifepay.example/")) {
                url = String.format("%s?uid=%s&mobile=%s&os=Andriod", url.replace("http://", "https://"), app.user.id, app.user.tel);
            }
            Intent intent = new Intent(getActivity(), WebView_activity.class);
            intent.putExtra("url", url);
            intent.putExtra("textName", textName);
            startActivity(intent);
        }
    }


}
