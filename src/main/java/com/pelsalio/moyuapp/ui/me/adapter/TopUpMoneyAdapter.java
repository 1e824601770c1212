/*
 * Adapter over its own list of SubjectsBean.ListBean tiers, where each bean's isSelect flag is the
 * selection state. Binding copies the flag into the row's selected state. A tap rewrites every
 * flag so only the tapped bean holds 1, redraws all rows and passes that bean to the listener.
 * getSelectData scans the same flags, so a caller can read the choice without keeping its own
 * copy.
 */
package com.pelsalio.moyuapp.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.me.SubjectsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge tiers. A tap selects that tier alone and tells the listener.
 */
public class TopUpMoneyAdapter extends RecyclerView.Adapter<TopUpMoneyAdapter.Holder> {
    private final Context context;
    private final List<SubjectsBean.ListBean> items = new ArrayList<>();
    private TopUpMoneyClickListener listener;

    public interface TopUpMoneyClickListener {
        void onItemClick(SubjectsBean.ListBean listBean);
    }

    public TopUpMoneyAdapter(Context context) {
        this.context = context;
    }

    public void setTopUpMoneyClickLis(TopUpMoneyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the contents into the private list, so later changes to the caller's list do not
     * reach the adapter. Selection comes from the incoming beans' flags; nothing here resets them.
     */
    public void updateItems(List<SubjectsBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** The selected tier, or null. */
    public SubjectsBean.ListBean getSelectData() {
        for (SubjectsBean.ListBean item : items) {
            // If several beans arrive with 1, the first in list order is returned.
            if (item.getIsSelect() == 1) {
                return item;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_top_up_money, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SubjectsBean.ListBean item = items.get(position);
        holder.tvCoin.setText(context.getString(R.string.top_up_coin, item.getCoin()));
        holder.tvRmb.setText(context.getString(R.string.top_up_rmb, item.getRmb()));
        holder.itemView.setSelected(item.getIsSelect() == 1);
        holder.itemView.setOnClickListener(v -> {
            for (SubjectsBean.ListBean other : items) {
                // Compares by reference, so only the bean captured at bind time gets 1, even when
                // another bean holds equal values.
                other.setIsSelect(other == item ? 1 : 0);
            }
            // A full refresh is needed because the previously selected row is not tracked and must
            // be redrawn as unselected.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvCoin;
        final TextView tvRmb;

        Holder(View view) {
            super(view);
            tvCoin = view.findViewById(R.id.tv_top_up_coin);
            tvRmb = view.findViewById(R.id.tv_top_up_rmb);
        }
    }
}
