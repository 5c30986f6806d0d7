/*
 * Abstract base for a two-level expandable list, where groups are header rows and an expanded
 * group's children follow it as flat rows. expandedFlags holds one boolean per group.
 * getItemCount, getItemViewType and onBindViewHolder map a flat position back to group and child
 * indices through locatePosition. Tapping a header expands it and collapses any other open group,
 * so after a tap at most one group is open. Subclasses create and bind the holders and receive
 * toggle, collapse and child-click callbacks; view type 0 is a header row and 1 is a child row.
 */
package com.fenvatro.car.faw_jl.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/*
* 双层列表适配器抽象类
* GVH：父类ViewHolder
* SVH：子类ViewHolder
*
* */
public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned as a raw list in setGroups, and every element is read as an ExpandableGroup.
     */
    private List<ExpandableGroup> groups = new ArrayList<>();

    /**
     * Entry i is true while group i shows its children; the list is rebuilt to the same length as
     * groups on each setGroups call.
     */
    private List<Boolean> expandedFlags = new ArrayList<>();

    /**
     * Every element must be an ExpandableGroup with a non-null child list, because counting and
     * position lookup read getChildren().size().
     */
    public void setGroups(List groups) {
        updateGroups(groups);
    }

    private final void updateGroups(List groups) {
        this.groups = groups;
        // Resets to one collapsed flag per group. While no flags exist, getItemCount returns 0.
        expandedFlags.clear();
        initExpandedFlags(expandedFlags);
        notifyDataSetChanged();
    }

    /**
     * 为每一组添加默认折叠状态
     */
    private void initExpandedFlags(List list) {
        for (int i = 0; i < groups.size(); i++) {//默认都折叠
            list.add(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Returns null for any type other than 0 or 1, but getItemViewType yields only those two
        // values.
        if (viewType == 0) {
            viewHolder = createGroupViewHolder(parent);
        } else if (viewType == 1) {
            viewHolder = createChildViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The listeners below capture flatPosition, so a tap acts on the indices computed at bind
        // time.
        final FlatPosition flatPosition = locatePosition(position);
        final ExpandableGroup group = groups.get(flatPosition.getGroupIndex());
        if (flatPosition.getViewType() == 0) {
            bindGroupHolder(holder, flatPosition.getGroupIndex());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int groupIndex = flatPosition.getGroupIndex();
                    if (!expandedFlags.get(groupIndex)) {
                        //展开指定Group
                        for (int i = 0; i < groups.size(); i++) {
                            // Taps keep at most one group open, and the groups before that open
                            // group i are collapsed. Its header therefore sits at flat position i,
                            // and its children start at i + 1.
                            if (expandedFlags.get(i) && i != groupIndex) {
                                expandedFlags.set(i, false);//将正在展开的group折叠
                                onGroupCollapsed();
                                notifyItemRangeRemoved(i + 1, groups.get(i).getChildren().size());
                            }
                        }
                        // Called before the flag changes, so the first argument is the state
                        // before the tap; here it is false because the group is about to open.
                        onGroupToggled(false, (GVH) holder, groupIndex);
                        expandedFlags.set(groupIndex, true);
                        // The children are inserted directly after the header's current adapter
                        // position.
                        notifyItemRangeInserted(holder.getAdapterPosition() + 1, group.getChildren().size());

                    } else {
                        //折叠指定Group
                        onGroupToggled(true, (GVH) holder, groupIndex);
                        // Clearing the flag first makes the count match the removal notified next.
                        expandedFlags.set(groupIndex, false);
                        notifyItemRangeRemoved(holder.getAdapterPosition() + 1, group.getChildren().size());

                    }
                }
            });
        } else if (flatPosition.getViewType() == 1) {
            bindChildHolder(holder, flatPosition.getGroupIndex(), flatPosition.getChildIndex());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChildClick((SVH) holder, flatPosition.getGroupIndex(), flatPosition.getChildIndex());
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        // There are no flags when setGroups has not run or was given an empty list.
        if (expandedFlags.size() == 0) {
            return count;
        }
        // For example, two groups with 3 and 2 children where the first is open give (3 + 1) + 1 =
        // 5 rows.
        for (int i = 0; i < groups.size(); i++) {
            if (expandedFlags.get(i)) {
                count += groups.get(i).getChildren().size() + 1;
            } else {
                count++;
            }
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        return locatePosition(position).getViewType();
    }

    /**
     * Walks the headers in order, moving index to the next header's flat position until it reaches
     * or passes the target. With groups of 3 and 2 children and the first open, position 2 finds
     * index 4 at group 1, so it is child 2 - (4 - 3) = 1 of group 0; position 4 is the header of
     * group 1.
     */
    private FlatPosition locatePosition(int position) {
        FlatPosition flatPosition = new FlatPosition();
        int index = 0;
        int groupIndex = 0;

        for (; groupIndex < expandedFlags.size(); groupIndex++) {
            if (index == position) {
                flatPosition.setViewType(0);
                flatPosition.setGroupIndex(groupIndex);
                break;
            } else if (index > position) {
                flatPosition.setViewType(1);
                flatPosition.setGroupIndex(groupIndex - 1);
                flatPosition.setChildIndex(position - (index - groups.get(groupIndex - 1).getChildren().size()));
                break;
            } else {
                index++;
                if (expandedFlags.get(groupIndex)) {
                    index += groups.get(groupIndex).getChildren().size();
                }
            }

        }
        // 位置落在最后一组的子项中
        if (groupIndex >= expandedFlags.size()) {
            // With groups of 3 and 2 children and only the second open, position 3 ends the loop
            // with index 4, giving child 3 - (4 - 2) = 1 of group 1.
            flatPosition.setGroupIndex(groupIndex - 1);
            flatPosition.setViewType(1);
            flatPosition.setChildIndex(position - (index - groups.get(groupIndex - 1).getChildren().size()));
        }
        return flatPosition;
    }

    /**
     * Holds the result of locatePosition: the row type, the owning group and, for child rows, the
     * child index. childIndex stays -1 for header rows.
     */
    private static class FlatPosition {

        private int viewType;
        private int groupIndex = 0;
        private int childIndex = -1;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public int getChildIndex() {
            return childIndex;
        }

        public void setChildIndex(int childIndex) {
            this.childIndex = childIndex;
        }
    }

    /**
     * Pairs a header value with its child list; the child list's size decides how many rows the
     * group adds while it is open.
     */
    public static final class ExpandableGroup<K, V> {

        private K header;

        private List<V> children;

        public ExpandableGroup(K header, List<V> children) {
            this.header = header;
            this.children = children;
        }

        public K getHeader() {
            return header;
        }

        public List<V> getChildren() {
            return children;
        }

    }

    //创建GVH
    public abstract RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent);

    //绑定GVH
    public abstract void bindGroupHolder(RecyclerView.ViewHolder holder, int groupIndex);

    //点击GVH
    public abstract void onGroupToggled(Boolean isExpanded, GVH holder, int groupIndex);

    //创建CVH
    public abstract RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent);

    //绑定CVH
    public abstract void bindChildHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex);

    //折叠其他已展开组时回调
    public abstract void onGroupCollapsed();

    //点击CVH
    public abstract void onChildClick(SVH holder, int groupIndex, int childIndex);
}
