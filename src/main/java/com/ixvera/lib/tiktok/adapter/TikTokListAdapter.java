/*
 * Binds each VideoItemBean into an item_tik_tok row. It fills counters, author, thumbnail,
 * distance, and the follow, live, like and collect indicators, then wires every clickable view to
 * one onAdapterClickListener. Each handler passes the bean, the item's position looked up at click
 * time, and the row views the listener may update in place. setUserId and setMine should be called
 * before rows are bound, because convert reads them to hide the follow button and to switch
 * between the gift button and the bottom bar. getLabel turns a JSON-shaped value into a "#a#b#"
 * tag string.
 */
package com.ixvera.lib.tiktok.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.lib.tiktok.util.StringUtils;
import com.ixvera.lib.tiktok.widget.CircleImageView;
import com.ixvera.lib.tiktok.widget.TikTokView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表适配器
 */

public class TikTokListAdapter extends CommonQuickAdapter<VideoItemBean> {
    private int mType;
    /**
     * Receives all row clicks; while it is null, every click is ignored.
     */
    private onAdapterClickListener mListener;
    /**
     * -1, the default, selects the feed layout: bottom bar and delete hidden, gift shown. Any
     * other value only hides the gift button and leaves the other two as the layout or an earlier
     * bind set them.
     */
    private int mine = -1;
    /**
     * Compared with each video's user_id to hide the follow button on the viewer's own videos.
     * TextUtils.equals treats two nulls as equal, so an unset userId also hides it for videos with
     * no user_id.
     */
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public TikTokListAdapter() {
        super(R.layout.item_tik_tok);
    }

    public void setAdapterType(int type) {
        this.mType = type;
    }

    public void setOnAdapterClickListener(onAdapterClickListener listener) {
        this.mListener = listener;
    }

    public void setMine(int mine) {
        this.mine = mine;
    }

    /**
     * Runs on every bind, including recycled rows. Each listener is reassigned here so the
     * handlers capture the bean now shown rather than the one bound before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final VideoItemBean videoItemBean) {
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivLivingStatus = helper.getView(R.id.iv_living_status);
        ImageView ivLike = helper.getView(R.id.iv_like);
        ImageView ivMsg = helper.getView(R.id.iv_msg);
        ImageView ivShare = helper.getView(R.id.iv_share);
        ImageView ivCollect = helper.getView(R.id.iv_collect);
        final TextView tvShare = helper.getView(R.id.tv_share);
        final TextView tvMessage = helper.getView(R.id.tv_msg_num);
        final TextView tvLike = helper.getView(R.id.tv_like_num);
        final TextView tvAddFriend = helper.getView(R.id.iv_add_friend);
        final TextView tvCollectNum = helper.getView(R.id.tv_collect_num);
        LinearLayout llShare = helper.getView(R.id.ll_share);
        LinearLayout llFirepower = helper.getView(R.id.ll_firepower);
        LinearLayout llGift = helper.getView(R.id.ll_gift);
        final ImageView ivFirepower = helper.getView(R.id.iv_firepower);
        final TextView tvFirepower = helper.getView(R.id.tv_firepower);
        ImageView ivDeleteWork = helper.getView(R.id.iv_delete_work);
        TikTokView tiktokView = helper.getView(R.id.tiktok_View);
        // These views live inside the TikTokView, so they are looked up there and not through the
        // holder.
        TextView tvAuthor = tiktokView.findViewById(R.id.tv_author);
        TextView tvContent = tiktokView.findViewById(R.id.tv_content);
        ImageView ivThumb = tiktokView.findViewById(R.id.iv_thumb);
        LinearLayout ll_location = tiktokView.findViewById(R.id.ll_location);
        TextView tv_location = tiktokView.findViewById(R.id.tv_location);
        // Hidden first because a recycled row may still show the previous item's distance.
        ll_location.setVisibility(View.GONE);
        // Shown only for a positive number, for example "2.5" becomes "2.5km". An empty value, "0"
        // or a negative value stays hidden. A non-numeric value makes parseDouble throw.
        if (!(StringUtils.isEmpty(videoItemBean.distance)) && (Double.parseDouble(videoItemBean.distance) > 0)) {
            tv_location.setText(videoItemBean.distance + "km");
            ll_location.setVisibility(View.VISIBLE);
        }
        TextView tvLeaveComment = tiktokView.findViewById(R.id.tv_leave_comment);
        TextView tvGold = tiktokView.findViewById(R.id.tv_gold);
        LinearLayout ll_gold = tiktokView.findViewById(R.id.ll_gold);
        TextView tvBrowse = tiktokView.findViewById(R.id.tv_browse);
        LinearLayout llBottom = tiktokView.findViewById(R.id.ll_bottom);
        tvGold.setText(videoItemBean.getTotal_flame() + "金币");
        tvBrowse.setText(videoItemBean.play_num + "浏览");

        // In the else branch only the gift button is set, so llBottom and ivDeleteWork keep their
        // prior visibility.
        if (mine == -1) {
            llBottom.setVisibility(View.GONE);
            ivDeleteWork.setVisibility(View.GONE);
            llGift.setVisibility(View.VISIBLE);
        } else {
            llGift.setVisibility(View.GONE);
        }
        //金币
        ll_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getItemPosition is evaluated on click, not at bind time, so the index
                    // reflects items inserted or removed since the row was bound.
                    mListener.gold(videoItemBean, getItemPosition(videoItemBean));
                }
            }
        });
        //评论
        tvLeaveComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The comment link and ivMsg both route to commentClick with tvMessage, so the
                    // listener can update the count in place.
                    mListener.commentClick(videoItemBean, getItemPosition(videoItemBean), tvMessage);
                }
            }
        });
        // Counts are concatenated with "" so setText receives a string; an int would be taken as a
        // string resource id.
        tvShare.setText(videoItemBean.share_number + "");
        tvMessage.setText(videoItemBean.comment_number + "");
        tvLike.setText(videoItemBean.heart_number + "");
        tvCollectNum.setText(videoItemBean.collect_number + "");
        tvFirepower.setText(videoItemBean.total_flame + "");
        // The default avatar serves as both placeholder and error image.
        ImageLoader.loadNetImage(getContext(), videoItemBean.avatar, R.mipmap.ava_default, R.mipmap.ava_default, ivHead);
        // Prefers user_nickname and falls back to nickname. If both are empty, the author text is
        // left empty.
        tvAuthor.setText("");
        if (!(StringUtils.isEmpty(videoItemBean.user_nickname))) {
            tvAuthor.setText(videoItemBean.user_nickname);
        } else if (!(StringUtils.isEmpty(videoItemBean.nickname))) {
            tvAuthor.setText(videoItemBean.nickname);
        }
        tvContent.setText(videoItemBean.file_name);
        ImageLoader.loadNetImage(getContext(), videoItemBean.image_url, ivThumb);

        // A followed author hides the button; otherwise it is shown.
        if (videoItemBean.is_focus == 1) {
            tvAddFriend.setVisibility(View.GONE);
        } else {
            tvAddFriend.setVisibility(View.VISIBLE);
        }
        // This runs after the follow check and overrides it. INVISIBLE keeps the button's space in
        // the layout, unlike GONE.
        if (TextUtils.equals(videoItemBean.user_id, userId)) {
            tvAddFriend.setVisibility(View.INVISIBLE);
        }

        // Only the value 1 counts as live; any other value hides the indicator.
        if (videoItemBean.is_live == 1) {
            ivLivingStatus.setVisibility(View.VISIBLE);
        } else {
            ivLivingStatus.setVisibility(View.GONE);
        }
        // The share icon is reset on each bind regardless of the item.
        ivShare.setImageResource(R.mipmap.icon_share_white);
        ivDeleteWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.delete(videoItemBean, getItemPosition(videoItemBean));
                }
            }
        });
        // Only 1 shows the red heart; any other value shows the white one.
        if (videoItemBean.is_heart == 1) {
            ivLike.setImageResource(R.mipmap.icon_heard_red);
        } else {
            ivLike.setImageResource(R.mipmap.icon_heard_white);
        }
        if (videoItemBean.is_collect == 1) {
            ivCollect.setImageResource(R.mipmap.icon_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect);
        }
        tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // This is the only handler that passes no position, just the bean and the
                    // button so the listener can change its state.
                    mListener.followClick(videoItemBean, tvAddFriend);
                }
            }
        });
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the count text and the heart icon so the listener can update both
                    // after the request.
                    mListener.likeClick(videoItemBean, getItemPosition(videoItemBean), tvLike, ivLike);
                }
            }
        });
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.commentClick(videoItemBean, getItemPosition(videoItemBean), tvMessage);
                }
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.shareClick(videoItemBean, getItemPosition(videoItemBean), tvShare);
                }
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.headClick(videoItemBean, getItemPosition(videoItemBean));
                }
            }
        });
        // Gift and firepower both receive tvFirepower, so either action can refresh the same flame
        // total.
        llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.giftClick(videoItemBean, getItemPosition(videoItemBean), tvFirepower);
                }
            }
        });
        llFirepower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.firepowerClick(videoItemBean, getItemPosition(videoItemBean), tvFirepower, ivFirepower);
                }

            }
        });
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.collectClick(videoItemBean, getItemPosition(videoItemBean), tvCollectNum, ivCollect);
                }
            }
        });

    }

    /**
     * The callbacks that convert wires up. View arguments belong to the currently bound row and
     * may be reused for another item after recycling.
     */
    public interface onAdapterClickListener {
        void gold(VideoItemBean videoItemBean, int position);

        void headClick(VideoItemBean videoItemBean, int position);

        void delete(VideoItemBean videoItemBean, int position);

        void followClick(VideoItemBean videoItemBean, TextView textView);

        void likeClick(VideoItemBean videoItemBean, int position, TextView textView, ImageView ivLike);

        void commentClick(VideoItemBean videoItemBean, int position, TextView textView);

        void shareClick(VideoItemBean videoItemBean, int position, TextView textView);

        void giftClick(VideoItemBean videoItemBean, int position, TextView textView);

        void firepowerClick(VideoItemBean videoItemBean, int position, TextView tvFirepower, ImageView ivFirepower);

        void collectClick(VideoItemBean videoItemBean, int position, TextView tvCollectNum, ImageView ivCollect);
    }

    /**
     * Returns null only when the value serializes to JSON null, for example a null argument. If no
     * labels are collected, it returns an empty string.
     */
    public String getLabel(Object object) {
        List<String> labels = new ArrayList<>();
        Gson gson = new Gson();
        // The value is serialized and re-parsed only to learn its JSON shape.
        JsonElement element = new JsonParser().parse(gson.toJson(object));
        if (element.isJsonObject()) {
            // For an object shape, the label is the object's own toString(), not its JSON.
            String string = object.toString();
            if (!TextUtils.isEmpty(string)) {
                labels.add(string);
            }
        } else if (element.isJsonArray()) {
            // An array is read as a list of strings. Empty elements are still added, so ["a",""]
            // produces "#a##".
            List<String> list = gson.fromJson(element, new TypeToken<List<String>>() {
            }.getType());
            labels.addAll(list);
        } else if (element.isJsonPrimitive()) {
            String string = gson.fromJson(element, String.class);
            if (!TextUtils.isEmpty(string)) {
                labels.add(string);
            }
        } else {
            return null;
        }
        // Each label is wrapped in '#' with one shared separator between them. For example,
        // ["a","b"] gives "#a#b#" and the primitive "x" gives "#x#".
        StringBuffer buffer = new StringBuffer();
        if (labels.size() > 0) {
            buffer.append("#");
            for (String label : labels) {
                buffer.append(label);
                buffer.append("#");
            }
        }
        return buffer.toString();
    }
}
