/*
 * Three lists feed the adapter. datas holds the host cards and belongs to the adapter, while the
 * banner and rank lists are swapped in by reference and only redraw the header. Every adapter
 * position is one more than the host's index in datas, so getItemCount, getItemId,
 * onBindViewHolder and addItems all shift by one for the header.
 */
package com.pelsalio.moyuapp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.home.BannerBean;
import com.pelsalio.moyuapp.bean.home.HostListBean;
import com.pelsalio.moyuapp.bean.home.RankListBean;
import com.pelsalio.moyuapp.utils.ImageLoadeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list: position 0 is the header (banners and rank list), every other position a host card.
 * Ids are stable: the header has its own id and each host card its host's user id.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_HOST = 1;
    /**
     * Long.MIN_VALUE is the header's id; it stays apart from the host ids as long as no user id
     * equals it.
     */
    private static final long HEADER_ID = Long.MIN_VALUE;

    private final Context context;
    /**
     * Final and only ever copied into, so a caller's list is never kept; getDatas still hands out
     * this live list.
     */
    private final List<HostListBean.ListBean> datas = new ArrayList<>();
    /**
     * The banner and rank lists are stored as passed, so a later change to the caller's list shows
     * up on the next header bind.
     */
    private List<BannerBean.ListBean> beanList = new ArrayList<>();
    private List<RankListBean.ListBean> rankListBeans = new ArrayList<>();

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void setBeanList(List<BannerBean.ListBean> beanList) {
        this.beanList = beanList;
        // Only the header at position 0 shows these lists, so only it is rebound.
        notifyItemChanged(0);
    }

    public void setRankListBeans(List<RankListBean.ListBean> rankListBeans) {
        this.rankListBeans = rankListBeans;
        notifyItemChanged(0);
    }

    public void updateItems(List<HostListBean.ListBean> items) {
        datas.clear();
        datas.addAll(items);
        // A full reset redraws every item, the header included.
        notifyDataSetChanged();
    }

    public void addItems(List<HostListBean.ListBean> items) {
        // Host i sits at position i + 1; with 5 hosts already present, the new items start at
        // position 6.
        int start = datas.size() + 1;
        datas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Changes made through this list skip the notify calls, so the caller must notify the adapter
     * itself.
     */
    public List<HostListBean.ListBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        // Never zero: with no hosts the header is still shown alone.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_HOST;
    }

    @Override
    public long getItemId(int position) {
        // Each host card uses its user id, so it keeps the same id when the list shifts.
        return position == 0 ? HEADER_ID : datas.get(position - 1).getUser_id();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.home_item_header, parent, false));
        }
        return new HostHolder(inflater.inflate(R.layout.home_item_host, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            // A recycled header may still hold rows from an earlier bind, so both containers are
            // emptied before refilling.
            header.ll_banner.removeAllViews();
            for (BannerBean.ListBean banner : beanList) {
                TextView tv = new TextView(context);
                tv.setText(banner.getTitle());
                tv.setPadding(0, 0, 24, 0);
                header.ll_banner.addView(tv);
            }
            header.ll_rank.removeAllViews();
            for (int i = 0; i < rankListBeans.size(); i++) {
                TextView tv = new TextView(context);
                // Ranks count from 1: the first entry gets i + 1 = 1.
                tv.setText(context.getString(R.string.home_rank_item, i + 1, rankListBeans.get(i).getNickname(), rankListBeans.get(i).getValue()));
                header.ll_rank.addView(tv);
            }
        } else {
            HostHolder host = (HostHolder) holder;
            HostListBean.ListBean bean = datas.get(position - 1);
            host.tv_nickname.setText(bean.getNickname());
            // Clearing the image first keeps a recycled card from showing the previous host's
            // avatar while the new one loads.
            host.iv_avatar.setImageDrawable(null);
            ImageLoadeUtils.loadImage(bean.getAvatar(), host.iv_avatar);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_banner;
        LinearLayout ll_rank;

        HeaderHolder(View itemView) {
            super(itemView);
            ll_banner = itemView.findViewById(R.id.ll_home_banner);
            ll_rank = itemView.findViewById(R.id.ll_home_rank);
        }
    }

    static class HostHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_nickname;

        HostHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_home_host_avatar);
            tv_nickname = itemView.findViewById(R.id.tv_home_host_nickname);
        }
    }
}
