/*
 * Shows one tab of the home screen: a two-column grid of hosts whose first cell spans the whole
 * row, plus banner and daily rank data that are handed to the same adapter. initData loads the
 * popup configuration, banner, rank and the first page of hosts. Pull-to-refresh resets the shared
 * page counter to 1 and reloads banner, rank and hosts, while load-more fetches the next page. The
 * page counter advances only after a successful page, and each cached request applies its cached
 * copy at most once per fragment instance. The popup configuration decides whether the welfare
 * icon, the identity dialog or the recommendation dialog appears, and it is fetched again when
 * MessageEvent reports a finished new-user call or a payment.
 */
package com.pelsalio.moyuapp.ui.home;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;
import com.pelsalio.moyuapp.base.api.ApiEndpoints;
import com.pelsalio.moyuapp.bean.home.BannerBean;
import com.pelsalio.moyuapp.bean.home.HostListBean;
import com.pelsalio.moyuapp.bean.home.RankListBean;
import com.pelsalio.moyuapp.bean.home.RecListBean;
import com.pelsalio.moyuapp.bean.home.VoicePopDetailBean;
import com.pelsalio.moyuapp.bean.home.WelfareBean;
import com.pelsalio.moyuapp.bean.main.MessageEvent;
import com.pelsalio.moyuapp.callback.JsonCallback;
import com.pelsalio.moyuapp.callback.LzyResponse;
import com.pelsalio.moyuapp.dialog.LuckPiPeiDialog;
import com.pelsalio.moyuapp.dialog.WelfareDialog;
import com.pelsalio.moyuapp.dialog.WomenGuideDialog;
import com.pelsalio.moyuapp.dialog.WomanIdentityDialog;
import com.pelsalio.moyuapp.manager.CallStateChecker;
import com.pelsalio.moyuapp.event.FastClickEvent;
import com.pelsalio.moyuapp.eventbean.EventBean;
import com.pelsalio.moyuapp.ui.home.adapter.HomeAdapter;
import com.pelsalio.moyuapp.utils.AudioUtil;
import com.pelsalio.moyuapp.utils.PermissionInter;
import com.pelsalio.moyuapp.utils.PersissionUtils;
import com.pelsalio.moyuapp.utils.Shareds;
import com.pelsalio.moyuapp.utils.StringUtils;
import com.pelsalio.moyuapp.utils.ToastUtil;
import com.pelsalio.moyuapp.utils.UmEvent;
import com.pelsalio.moyuapp.listener.CallStateCallback;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import f.m.b.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Observes MessageEvent and receives permission results through PermissionInter. init registers
 * with both MessageEvent and EventBus, and onDestroy unregisters from both.
 */
public class HomeHostSonFragment extends BaseFragment implements Observer, PermissionInter {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    @BindView(R.id.iv_welfare)
    ImageView iv_welfare;
    @BindView(R.id.iv_welfare_close)
    ImageView iv_welfare_close;

    @BindView(R.id.layout_upload_photo)
    RelativeLayout layout_upload_photo;
    @BindView(R.id.layout_upload_sound)
    RelativeLayout layout_upload_sound;

    /**
     * Comes from the "type" argument and is sent with every host list request. It also forms part
     * of that request's cache key, and the identity dialog needs it to equal "hot". Without
     * arguments it stays null, and string concatenation then puts "null" in the key.
     */
    private String type;
    private HomeAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Stays null until getIndexPopDetail succeeds, so welfare icon clicks do nothing before that.
     * The field is replaced on each later success.
     */
    private VoicePopDetailBean voicePopDetailBean;

    /**
     * One list reused across clicks; the sound button clears it before adding entries, so repeated
     * clicks never duplicate the two permissions.
     */
    private List<PermissionItem> permissions = new ArrayList<>();

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_host_son, null);
    }

    /**
     * Next host page to request; 1 means the response replaces the list. Example: the first load
     * succeeds and page becomes 2; a load-more with items moves it to 3, while an empty page
     * leaves it at 2 and marks no more data.
     */
    private int page = 1;

    /**
     * Each flag is set on its first cache hit, so cached data reaches the adapter only once. Cache
     * callbacks from later refreshes are then ignored and cannot overwrite fresher network data.
     */
    private boolean isInitCache = false;
    private boolean isInitBCache = false;
    private boolean isInitRCache = false;

    @Override
    public void init() {
        // 注册消息
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        // ---> type,可以用来区分当前主页哪一个fragment
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }
        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));
        // Creates mAdapter, which every request callback dereferences, so it must exist before any
        // request is sent.
        initOneAdapter();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Stops audio playback and resets page so getHostList replaces the list instead of
                // appending. The popup configuration is not refetched on refresh.
                AudioUtil.getInstance().stop();
                page = 1;
                getBanner();
                getRankList();
                getHostList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page without resetting it, so results are appended after the
                // existing items.
                getHostList();
            }
        });
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        iv_welfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the stored config has new_gift with show equal to 1. Otherwise
                // the click does nothing, even though the icon may be showing the one-key-call
                // image.
                if (null != voicePopDetailBean && null != voicePopDetailBean.getNew_gift() && voicePopDetailBean.getNew_gift().getShow() == 1) {
                    // 检查电话 状态
                    CallStateChecker.getInstance().checkCallState(new CallStateCallback() {
                        @Override
                        public void onState(boolean isCall) {
                            // While a call is active no request is made and no welfare dialog
                            // opens.
                            if (isCall) {
                                // 正在通话中
                                return;
                            }

                            showWelfareDialog();
                        }
                    });
                    return;
                }
            }
        });

        iv_welfare_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides both views until a later successful getIndexPopDetail shows them again.
                iv_welfare.setVisibility(View.GONE);
                iv_welfare_close.setVisibility(View.GONE);
            }
        });

        /**
         * 去上传照片
         */
        layout_upload_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEditInfoActivity.toActivity(mActivity);
            }
        });

        /**
         * 去上传声音
         */
        layout_upload_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissions.clear();
                permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "录音", R.drawable.permission_ic_camera));
                permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读写", R.drawable.permission_ic_storage));
                // Registers this fragment as the result receiver before requesting, so onFinish
                // can open the profile editor, the same screen the photo button opens.
                PersissionUtils.setOnPermissionInter(HomeHostSonFragment.this);
                PersissionUtils.setPermissionList(getContext(), permissions);
            }
        });
    }

    // 默认请求数据
    @Override
    public void initData() {
        super.initData();
        // Runs first because its callbacks decide between the identity dialog and the
        // recommendation list.
        getIndexPopDetail();
        getBanner();
        getRankList();
        getHostList();
    }

    // banner
    private void getBanner() {
        // FIRST_CACHE_THEN_REQUEST under the key "hostBanner": a cached copy arrives through
        // onCacheSuccess, then the network reply through onSuccess, and both end in setBeanList.
        OkGo.<LzyResponse<BannerBean>>post(ApiEndpoints.HOST_BANNER)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("hostBanner").tag(this)
                .execute(new JsonCallback<LzyResponse<BannerBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BannerBean>> response) {
                        mAdapter.setBeanList(response.body().data.getList());
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<BannerBean>> response) {
                        if (!isInitBCache) {
                            isInitBCache = true;
                            onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<BannerBean>> response) {
                        super.onError(response);
                    }
                });
    }

    // 排行数据
    private void getRankList() {
        // Requests the daily list (stat_type "day") with rank_type 1, cached under "hostRank" the
        // same way as the banner.
        OkGo.<LzyResponse<RankListBean>>post(ApiEndpoints.RANK_LIST)
                .params("rank_type", 1)
                .params("stat_type", "day")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("hostRank")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RankListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RankListBean>> response) {
                        mAdapter.setRankListBeans(response.body().data.getList());
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<RankListBean>> response) {
                        if (!isInitRCache) {
                            isInitRCache = true;
                            onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RankListBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 主播列表
     */
    private void getHostList() {
        // Caches each tab and page separately; for example, type "hot" on page 2 uses the key
        // "hostList_hot_2".
        OkGo.<LzyResponse<HostListBean>>post(ApiEndpoints.HOST_LIST)
                .params("type", type)
                .params("page", page)
                .cacheKey("hostList_" + type + "_" + page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HostListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HostListBean>> response) {
                        // A first page replaces all items, ends the refresh animation after a 500
                        // ms delay, shows the list and moves page to 2.
                        if (page == 1) {
                            mAdapter.updateItems(response.body().data.getList());
                            refreshLayout.finishRefresh(500);
                            rv_list.setVisibility(View.VISIBLE);
                            page++;
                        } else {
                            // An empty later page ends load-more with the no-more-data state and
                            // leaves page unchanged.
                            if (response.body().data.getList().size() > 0) {
                                mAdapter.addItems(response.body().data.getList());
                                refreshLayout.finishLoadMore();
                                page++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<HostListBean>> response) {
                        if (!isInitCache) {
                            isInitCache = true;
                            // Used only for the first cache hit. It fills the list but, unlike
                            // onSuccess, does not change page or finish the refresh, and it shows
                            // the list only when the cached list has items.
                            mAdapter.updateItems(response.body().data.getList());
                            if (response.body().data.getList().size() > 0) {
                                rv_list.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HostListBean>> response) {
                        super.onError(response);
                        // Stops both the refresh and the load-more animations as failed. Page is
                        // left unchanged, so the next attempt requests the same page.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * 获取首页弹窗配置
     */
    private void getIndexPopDetail() {
        a.d(" getIndexPopDetail 1-->>  ");
        OkGo.<LzyResponse<VoicePopDetailBean>>post(ApiEndpoints.INDEX_POP_DETAIL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VoicePopDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VoicePopDetailBean>> response) {
                        a.d(" getIndexPopDetail 1 onSuccess");

                        // Stored for the welfare icon click handler, which checks the same
                        // new_gift condition again.
                        voicePopDetailBean = response.body().data;
                        if (null != voicePopDetailBean && null != voicePopDetailBean.getNew_gift() && voicePopDetailBean.getNew_gift().getShow() == 1) {
                            UmEvent.onEventObject(UmEvent.PD_DAY_GIFS, UmEvent.PUSH_DIALOG_NAME, UmEvent.PD_DAY_GIFS_NAME);
                            // 打开新手礼包 弹窗
                            iv_welfare.setVisibility(View.VISIBLE);
                            iv_welfare_close.setVisibility(View.VISIBLE);

                            // Gender 0 selects the woman image; any other gender, or no stored
                            // profile, selects the man image.
                            if (null != Shareds.getInstance().getMyInfo() && Shareds.getInstance().getMyInfo().getGender() == 0) {// 女性用户
                                iv_welfare.setImageResource(R.mipmap.icon_day_welfare_woman);
                            } else {
                                iv_welfare.setImageResource(R.mipmap.icon_day_welfare_man);
                            }
                        } else {
                            a.d("  getIndexPopDetail -->> one_key_call ");
                            // Only the image changes here; the icon's visibility is left as it
                            // was.
                            iv_welfare.setImageResource(R.mipmap.one_key_call);
                        }
                        // 如果申请主播 show==1 , 则显示 申请声优view
                        if (null != voicePopDetailBean && null != voicePopDetailBean.getApply_host() && voicePopDetailBean.getApply_host().getShow() == 1 && "hot".equals(type)) {
                            showWomanIdentity();
                        } else {
                            getRec_list(); // 推荐列表
                        }

                        // Shows the upload prompts only when fix_profile has show equal to 1; this
                        // code never hides them again.
                        if (null != voicePopDetailBean && voicePopDetailBean.getFix_profile() != null && voicePopDetailBean.getFix_profile().getShow() == 1) {
                            layout_upload_photo.setVisibility(View.VISIBLE);
                            layout_upload_sound.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<VoicePopDetailBean>> response) {
                        super.onError(response);
                        // On failure the recommendation list is still requested, so the matching
                        // dialog can appear without a config.
                        getRec_list(); // 推荐列表
                        a.d(" getIndexPopDetail 1 onError = " + response.getException().getMessage());
                    }
                });
    }

    //推荐列表
    private void getRec_list() {
        a.d("  getRec_list ");
        // NO_CACHE, so the matching dialog is always built from a fresh response.
        OkGo.<LzyResponse<RecListBean>>post(ApiEndpoints.REC_LIST)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        a.d(" getRec_list onSuccess   ");
                        // The reply can arrive after the fragment has left its activity; without
                        // an activity the dialog cannot be created.
                        if (isDetached() || getActivity() == null) {
                            return;
                        }

                        a.d(" getRec_list onSuccess   ");
                        String formatTime = StringUtils.formatTime();
                        String today_no_tips = Shareds.getInstance().getString("today_no_tips", "");
                        // The dialog is skipped when the stored "today_no_tips" value equals
                        // StringUtils.formatTime(). With no stored value the default is an empty
                        // string, so the comparison runs against that.
                        if (!today_no_tips.equals(formatTime)) {
                            // An empty recommendation list never opens the dialog.
                            if (!response.body().data.getList().isEmpty()) {
                                new LuckPiPeiDialog(getActivity(), response.body().data.getList()).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        a.d("Rec_list  onError ");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 注销
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only EventBean messages from MessageEvent.MyObservable are handled. A finished new-user
        // call and a successful payment both refetch the popup config, which can show its icon and
        // dialogs again.
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof EventBean) {
                EventBean eventsBean = (EventBean) arg;
                if (eventsBean.isNew_user_msg_call_over()) {// 更新 主页 接口
                    getIndexPopDetail();
                } else if (eventsBean.isPay_success()) { // 刷新客户端接口
                    getIndexPopDetail();
                }
            }
        }
    }

    /**
     * Opens the same profile editor as the photo upload button.
     */
    @Override
    public void onFinish() {
        UserEditInfoActivity.toActivity(mActivity);
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDeny() {

    }

    @Override
    public void onGuarantee() {

    }

    private void showWelfareDialog() {
        a.d(" showWelfareDialog --->> ");
        OkGo.<LzyResponse<WelfareBean>>post(ApiEndpoints.WELFARE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                        a.d(" onSuccess-->> " + response.body().data);
                        if (getActivity() == null) {
                            return;
                        }
                        // Checks the response, body and data before building the dialog so a
                        // missing payload shows nothing.
                        if (null != response && null != response.body() && null != response.body().data) {
                            new WelfareDialog(getActivity(), response.body().data).show();
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<WelfareBean>> response) {
                        super.onError(response);
                        // Shows the exception message, or an empty string when the response or its
                        // exception is missing.
                        ToastUtil.showToast(null == response || null == response.getException() ? "" : response.getException().getMessage());
                    }
                });

    }

    /**
     * 申请身份 提示 dialog
     */
    private void showWomanIdentity() {
        a.d("  showWomanIdentity ");
        // Skips the dialog when the fragment has no activity to host it.
        if (getActivity() == null) {
            return;
        }
        WomanIdentityDialog womanIdentityDialog = new WomanIdentityDialog(getActivity());
        womanIdentityDialog.show();
    }

    private void showWomenGuide() {
        WomenGuideDialog womenGuideDialog = new WomenGuideDialog(getContext());
        womenGuideDialog.show();
    }


    /**
     * 初始化列表适配器,第一项占满一行
     */
    private void initOneAdapter() {
        // Position 0 takes both spans and every other position takes one. For example, items 1 and
        // 2 share the second row, and 3 and 4 share the third.
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rv_list.setLayoutManager(gridLayoutManager);
        mAdapter = new HomeAdapter(mActivity);
        mAdapter.setHasStableIds(true);
        rv_list.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent fastClickEvent) {
        // Runs on the main thread through EventBus and ignores events once the hosting activity is
        // finishing or destroyed.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        a.d(" onFastClickEvent -->> index = " + fastClickEvent.tag);
        if (!TextUtils.isEmpty(fastClickEvent.tag)) {
            // Only the "main" tag scrolls the list back to the top, and only when the adapter
            // holds data.
            if (fastClickEvent.tag.equals("main") && null != rv_list) {
                if (null != mAdapter && null != mAdapter.getDatas() && mAdapter.getDatas().size() > 0) {
                    a.d("  滚动到第一项 -->> ");
                    rv_list.smoothScrollToPosition(0);
                }
            }
        }

    }


}
