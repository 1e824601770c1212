/*
 * Adapter that keeps the chosen channel as an index into its own list instead of as a flag on the
 * beans. updateItems seeds that index from the beans' selected field. A tap moves the index and
 * notifies the listener, and each bind marks only the row at that index.
 */
package com.pelsalio.moyuapp.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.bean.pay.PayTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay channels. The server's selected channel shows as selected until another is tapped.
 */
public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.Holder> {
    private final Context context;
    private final List<PayTypeBean> items = new ArrayList<>();
    /**
     * -1 matches no row, so nothing shows as selected.
     */
    private int selected = -1;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PayTypeBean payTypeBean);
    }

    public PayTypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(List<PayTypeBean> list) {
        items.clear();
        items.addAll(list);
        // Reset before the scan so a list with no selected bean gives -1; if several beans carry
        // 1, the last one wins.
        selected = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSelected() == 1) {
                selected = i;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pay_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PayTypeBean item = items.get(position);
        holder.tvName.setText(item.getName());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time from the holder, so the index follows the row's current position
            // rather than the position it was bound at.
            selected = holder.getBindingAdapterPosition();
            // A full refresh redraws both the old and the new selected rows.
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
        final TextView tvName;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_pay_type_name);
        }
    }
}
