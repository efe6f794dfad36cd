/*
 * A plain RecyclerView adapter that draws a row of text tabs from SearchTopBean items. setList
 * replaces the list and setSelected moves the single chosen flag, and both trigger a full refresh.
 * Binding draws the chosen tab with its bottom view shown and larger text, and reports clicks by
 * position to the listener. setMatch picks one of two item layouts, but only holders created
 * afterwards use it.
 */
package com.ixvera.nineWhales.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.R2;
import com.ixvera.nineWhales.home.bean.SearchTopBean;

import java.util.List;

public class SearchTipAdapter extends RecyclerView.Adapter<SearchTipAdapter.MyHolder> {
    private List<SearchTopBean> list;
    private Context context;
    private boolean isMatch = false;

    public SearchTipAdapter(Context context) {
        this.context = context;
    }

    public List<SearchTopBean> getList() {
        return list;
    }

    /**
     * setList must already have supplied a list that contains pos, otherwise this throws. For
     * three items and pos 1, the flags end as false, true, false.
     */
    public void setSelected(int pos) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChosed(false);
        }
        list.get(pos).setChosed(true);
        notifyDataSetChanged();
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public void setList(List<SearchTopBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (isMatch) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_information_top_m, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_information_top, parent, false);
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Both branches set visibility, color and size because holders are reused and must not
        // keep the previous tab's look.
        if (list.get(position).isChosed()) {
            holder.vBottom.setVisibility(View.VISIBLE);
            holder.tvView.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvView.setTextSize(16);
        } else {
            holder.vBottom.setVisibility(View.INVISIBLE);
            holder.tvView.setTextColor(Color.parseColor("#999999"));
            holder.tvView.setTextSize(14);
        }
        holder.tvView.setText(list.get(position).getString());
        // The listener is read at click time, so one set after binding still receives clicks; the
        // position passed is the one captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
    }

    private onClickListener onClickListener;

    public void setOnClickListener(SearchTipAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so nothing is drawn until setList runs.
        return null == list ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_view)
        TextView tvView;
        @BindView(R2.id.v_bottom)
        View vBottom;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onClickListener {
        void onClick(int pos);
    }
}
