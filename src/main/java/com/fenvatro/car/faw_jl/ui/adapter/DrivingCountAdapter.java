/*
 * Shows driving-score summaries as an expandable two-level list. Each group row shows a period
 * label, a rounded score and the mileage. Expanding a group shows a child row with detailed
 * driving data, a remark chosen by score, and either a route link or a rank sentence. The
 * countType given to the constructor ("recent", "week", "month" or "year") sets both the label
 * format and which of those two is shown. Data arrives through updateGroups, and the toggle and
 * collapse hooks keep one remembered group holder in the selected state.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.customview.DrivingItemView;
import com.fenvatro.car.faw_jl.customview.DrivingWaitingBehaviorView;
import com.fenvatro.car.faw_jl.model.response.DriveContentBean;
import com.fenvatro.car.faw_jl.model.response.DrivingCountListResponse;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adapter for the expandable score list; the base adapter calls the create, bind, toggle and
 * collapse hooks below, and every bind reads from groups2 by position.
 */
@NBSInstrumented
public class DrivingCountAdapter extends SecondaryListAdapter implements View.OnClickListener {
    /**
     * Used only to start the route screen from a child row's route link.
     */
    private Context context;
    private ItemClickListener clickListener = null;

    /** 数据部分. */
    private List<ExpandableGroup<DrivingCountListResponse.ResultBean, List>> groups2;

    /**
     * Compared against "recent", "week", "month" and "year"; any other value leaves the group time
     * label unset and takes the non-recent branch in child binding.
     */
    private String countType;
    /**
     * Holder of the group most recently passed to setGroupSelected; stays null until the first
     * toggle.
     */
    private DrivingCountAdapter.GroupItemViewHolder selectedGroupHolder;

    /**
     * 构造方法.
     *
     * @param context
     *            上下文.
     * @param type
     *            数据类型.
     */
    public DrivingCountAdapter(Context context, String type) {
        this.context = context;
        this.countType = type;
    }

    @Override
    public void onGroupToggled(Boolean isGroupExpanded, Object tag, int expandedGroupPosition) {
        // The tag is expected to be the GroupItemViewHolder of the toggled group, so the cast
        // fails for any other tag.
        setGroupSelected(isGroupExpanded, (GroupItemViewHolder) tag, expandedGroupPosition);
    }

    @Override
    public void onChildClick(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindSubItem((SubItemViewHolder) holder, groupPosition, childPosition);
    }

    /**
     * 设置数据.
     *
     * @param list
     *            list.
     */
    public void updateGroups(List list) {
        // The list is kept here because both bind methods read headers and children from it by
        // position, and the same list is handed to the base adapter.
        this.groups2 = list;
        this.setGroups(groups2);

    }

    @Override
    public void onClick(View v) {
        // The view's tag must be an Integer position; any other tag makes the cast throw before
        // the listener is reached.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (clickListener != null) {
            clickListener.onItemClick(v, (int) v.getTag());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent) {
        // Inflated against the parent without attaching, so the RecyclerView can add the row
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_driving_count_layout, parent, false);
        GroupItemViewHolder groupViewHolder = new GroupItemViewHolder(view);
        return groupViewHolder;
    }

    @Override
    public RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_driving_count_sub_layout, parent, false);
        SubItemViewHolder subItemViewHolder = new SubItemViewHolder(view);
        return subItemViewHolder;
    }

    /**
     * Writes the header's score rounded half-up to a whole number, so 87.5 shows as "88分", and its
     * mileage to one decimal, so 12.34 shows as "12.3km".
     */
    @Override
    public void bindGroupHolder(RecyclerView.ViewHolder holder, int position) {
        // 分数
        ((GroupItemViewHolder) holder).markText
                .setText(groups2.get(position).getHeader().getScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                        + "分");

        // Recent groups show the start time as month and day, and month and year groups format the
        // generate time; a null countType makes this switch throw.
        switch (countType) {
            case "recent":
                ((GroupItemViewHolder) holder).timeText.setText(
                        DateUtils.formatMonthDay(String.valueOf(groups2.get(position).getHeader().getStartTime())));
                break;
            case "week":
                // A non-empty id is split after its fourth character, so "202312" becomes "2023年
                // 第12周"; an empty id falls back to formatting the generate time as a week label.
                String week = groups2.get(position).getHeader().getId();
                if (TextUtils.isEmpty(week)) {
                    ((GroupItemViewHolder) holder).timeText.setText(DateUtils
                            .formatWeekLabel(String.valueOf(groups2.get(position).getHeader().getGenerateTime())));
                } else {
                    // Ids of one to four characters fail this check and leave timeText as it was.
                    if (week.length() >= 5) {
                        ((GroupItemViewHolder) holder).timeText
                                .setText(week.substring(0, 4) + "年 " + "第" + week.substring(4, week.length()) + "周");
                    }
                }
                break;
            case "month":
                ((GroupItemViewHolder) holder).timeText.setText(
                        DateUtils.formatYearMonth(String.valueOf(groups2.get(position).getHeader().getGenerateTime())));
                break;
            case "year":
                ((GroupItemViewHolder) holder).timeText.setText(
                        DateUtils.formatYear(String.valueOf(groups2.get(position).getHeader().getGenerateTime())));
                break;
            default:
                break;
        }



        // 里程
        ((GroupItemViewHolder) holder).mileageText.setText(
                groups2.get(position).getHeader().getTravelOdograph().setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                        + "km");
    }

    @Override
    public void bindChildHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // 赋值
        DrivingCountListResponse.ResultBean fromResponse = (DrivingCountListResponse.ResultBean) groups2
                .get(groupPosition).getChildren().get(childPosition);
        // 数据赋值
        ((SubItemViewHolder) holder).drivingItemView.bindData(fromResponse, countType);
        // Rounded half-up before the thresholds are checked, so 89.5 becomes 90 and gets the top
        // remark, 74.5 becomes 75 and gets the middle one, and 74.4 becomes 74 and gets the
        // lowest.
        long score = fromResponse.getScore().setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        if (score >= 90) {
            ((SubItemViewHolder) holder).scoreNoticeText.setText("赞！您的驾驶行为非常好，请继续保持!");
        } else if (score >= 75 && score < 90) {
            ((SubItemViewHolder) holder).scoreNoticeText.setText("您的驾驶行为分数还可以更高哦，请继续努力！");
        } else {
            ((SubItemViewHolder) holder).scoreNoticeText.setText("您的驾驶行为分数较低，开车要认真起来哦！");
        }
        ((SubItemViewHolder) holder).waitingBehaviorView.bindData(fromResponse, countType);
        // Recent trips show the route link and a score-only sentence; the other periods hide the
        // link and add the rounded score rank as a percentage of owners.
        if (TextUtils.equals(countType, "recent")) {
            ((SubItemViewHolder) holder).drivingRoadText.setVisibility(View.VISIBLE);
            ((SubItemViewHolder) holder).drivingDescText
                    .setText("驾驶行为得分为" + fromResponse.getScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分");

        } else {
            ((SubItemViewHolder) holder).drivingDescText
                    .setText("驾驶行为得分为" + fromResponse.getScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                            + "分，已超过" + fromResponse.getScoreRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主");
            ((SubItemViewHolder) holder).drivingRoadText.setVisibility(View.GONE);
        }
        // Times are rounded to whole numbers, mileage to one decimal and duration, average speed
        // and fuel rate to whole numbers. The bean is stored as the link's tag so the click
        // handler reads the data for whichever row is clicked.
        DriveContentBean driveBean = new DriveContentBean(
                fromResponse.getStartTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue(),
                fromResponse.getEndTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue(),
                fromResponse.getTravelOdograph().setScale(1, BigDecimal.ROUND_HALF_UP).toString(),
                DateUtils.formatDuration(fromResponse.getTravelTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()),
                fromResponse.getAvgSpeed().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                fromResponse.getFuelConsumerRate().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        ((SubItemViewHolder) holder).drivingRoadText.setTag(driveBean);
        ((SubItemViewHolder) holder).drivingRoadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The tag is the bean stored during binding, so the route screen gets that row's
                // trip values.
                DriveContentBean tagBean = (DriveContentBean) v.getTag();
                ActivityNavigator.startDrivingCourseActivity(context, tagBean);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * 切换分组条目的选中状态。
     *
     * @param isSelected
     *            是否展开.
     * @param holder
     *            holder.
     * @param position
     *            position.
     */
    public void setGroupSelected(Boolean isSelected, GroupItemViewHolder holder, int position) {
        // isSelected tells whether the group was expanded before this toggle, so the row is
        // selected as it expands and cleared as it collapses. The holder is kept so that
        // onGroupCollapsed can clear it.
        holder.itemLayout.setSelected(!Boolean.TRUE.equals(isSelected));
        // Remembered so a later onGroupCollapsed can clear this row's selected state.
        selectedGroupHolder = holder;
    }

    public void bindSubItem(SubItemViewHolder holder, int groupPosition, int childPosition) {

    }
    /**
     * Clears the highlight only on the holder from the last setGroupSelected call, so a toggle
     * must happen first.
     */
    @Override
    public void onGroupCollapsed() {
        selectedGroupHolder.itemLayout.setSelected(false);
    }

    /**
     * GroupItemViewHolder
     *
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * View references looked up once in the constructor and reused each time the group row is
         * rebound.
         */
        private TextView timeText;
        private TextView markText;
        private TextView mileageText;
        private LinearLayout itemLayout;

        /**
         * 构造方法.
         *
         * @param itemView
         *            view.
         */
        public GroupItemViewHolder(View itemView) {
            super(itemView);

            // 初始化数据
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            markText = (TextView) itemView.findViewById(R.id.tv_mark);
            mileageText = (TextView) itemView.findViewById(R.id.tv_mileage);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * 条目点击监听.
     *
     */
    public interface ItemClickListener {

        // int position Item位置
        void onItemClick(View view, int position);

    }

    /**
     * SubItemViewHolder
     *
     */
    public static class SubItemViewHolder extends RecyclerView.ViewHolder {

        DrivingItemView drivingItemView;

        DrivingWaitingBehaviorView waitingBehaviorView;

        TextView drivingDescText;
        TextView scoreNoticeText;
        ImageView doubtIcon;
        TextView descText;
        TextView drivingRoadText;

        /**
         * 构造方法.
         *
         * @param itemView
         *            itemView.
         */
        public SubItemViewHolder(View itemView) {
            super(itemView);
            drivingItemView = (DrivingItemView) itemView.findViewById(R.id.div_driving_desc);
            waitingBehaviorView = (DrivingWaitingBehaviorView) itemView.findViewById(R.id.dwb_driving_wait);
            drivingDescText = (TextView) itemView.findViewById(R.id.tv_driving_desc);
            scoreNoticeText = (TextView) itemView.findViewById(R.id.tv_thistime_score_notice);
            drivingRoadText = (TextView) itemView.findViewById(R.id.tv_thistime_driving_road);
            doubtIcon = (ImageView) itemView.findViewById(R.id.iv_doubt);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }

}
