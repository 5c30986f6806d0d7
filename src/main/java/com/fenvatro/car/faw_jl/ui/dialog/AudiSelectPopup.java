/*
 * Shows a full-screen popup anchored at the bottom that lists car-series strings in a vertical
 * RecyclerView, with a fixed header row "试驾车系" ahead of the caller's entries. The constructor
 * copies the list, builds the views, binds SelectAudiAdapter and creates the PopupWindow, in that
 * order; show then displays it. The adapter reports taps through onIndex. onIndex forwards the
 * chosen string to the EventCallback under the tag "Audi" and closes the popup. Tapping the
 * backdrop or the cancel text also closes it.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager.BadTokenException;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.EventCallback;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.ui.adapter.testdrive.SelectAudiAdapter;
import com.fenvatro.car.faw_jl.ui.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AudiSelectPopup implements OnKeyListener, IndexCallback {

	private Context context;
	private PopupWindow popupWindow;
	private View rootView;
	private TextView cancelButton;
	private RecyclerView itemList;
	/**
	 * Private copy, so inserting the header leaves the caller's list untouched; index 0 always
	 * holds the header.
	 */
	private List<String> items = new ArrayList<>();
	private SelectAudiAdapter adapter;

	private EventCallback callback;


	public AudiSelectPopup(Context context, List<String> list,  EventCallback callback) {
		this.context = context;
		items.clear(); // 清空列表
		items.addAll(list);
		// Shifts every caller entry down by one, so adapter position 1 corresponds to list.get(0).
		items.add(0,"试驾车系"); // 添加头部一行
		this.callback = callback;
		// Order matters: bindAdapter needs itemList from createView, and createPopup wraps the
		// rootView it inflates.
		createView();
		bindAdapter();
		createPopup();
	}

	private void createPopup() {
		popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setOutsideTouchable(true);
		// Setting a background drawable lets the PopupWindow handle outside touches and the back
		// key itself.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	private void bindAdapter() {
		adapter = new SelectAudiAdapter(context, items, this);
		itemList.setAdapter(adapter);
	}

	private void createView() {

		rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_audi, null);
		cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel);
		itemList = (RecyclerView) rootView.findViewById(R.id.brand_list);
		LinearLayoutManager manager = new LinearLayoutManager(context,
				LinearLayoutManager.VERTICAL, false);
		itemList.setLayoutManager(manager);
		itemList.addItemDecoration(new SpaceItemDecoration(0, 0));
		// The root view fills the screen, so a tap anywhere that no child consumes closes the
		// popup.
		rootView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void show() {
		// Repeat calls do nothing while the popup is showing; a BadTokenException, thrown when the
		// window token is no longer valid, is logged and the popup stays hidden.
		if (popupWindow != null && !popupWindow.isShowing()) {
			try {
				popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			} catch (BadTokenException e) {
				e.printStackTrace();
			}
		}
	}

	private void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Consumes only the back key, closing the popup; other keys return false so they keep
		// propagating.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onIndex(int position) {
		// position indexes items including the header, so 0 yields "试驾车系" and 2 yields
		// list.get(1). A null callback only skips the notification; the popup still closes.
		if (callback != null) {
			callback.onEvent("Audi", items.get(position)); // 回调车系
		}
		dismiss();
	}

}
