/*
 * A full-screen, bottom-anchored PopupWindow shows a nine-column grid of strings loaded from one
 * of two string-array resources, chosen by a type code. init builds the views, binds
 * ProvinceAdapter to province names and creates the window; showList then reloads the list for the
 * requested type, passes type and text to the adapter's filter, and shows it. A tap reported
 * through onIndex goes to TwoStepCallback.onFirst for type 101 or onSecond for type 100, and the
 * popup closes. Any dismissal then runs dismissCallback if one was given.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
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

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.ActionCallback;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.listener.TwoStepCallback;
import com.fenvatro.car.faw_jl.ui.adapter.ProvinceAdapter;
import com.fenvatro.car.faw_jl.ui.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProvincePopup implements OnClickListener, OnKeyListener, IndexCallback {

	private Context context;
	private PopupWindow popupWindow;
	private View rootView;
	private RecyclerView recyclerView;

	/**
	 * Shared with the adapter and refilled in place by showList; onIndex reads positions from it,
	 * so its contents must match what the grid displays.
	 */
	private List<String> provinceNames;
	private  ProvinceAdapter  adapter;
	private TwoStepCallback callback;
	// 101: province names, 100: entries of string_arrays_chat
	private int selectedType = 101;
	private ActionCallback dismissCallback;

	/**
	 * Must be called before showList, which would otherwise hit a null list and adapter.
	 * createView comes first because loadProvinces needs recyclerView.
	 */
	public void init(Context context, TwoStepCallback callback, ActionCallback dismissCallback) {
		this.callback = callback;
		this.dismissCallback = dismissCallback;
		this.context = context;
		createView();
		loadProvinces();
		createPopup();
	}

	private void loadProvinces() {
		provinceNames = new ArrayList<>();
		provinceNames.addAll(Arrays.asList(context.getResources()
				.getStringArray(R.array.string_arrays_province_name)));
		adapter = new ProvinceAdapter(context, provinceNames, this);
		recyclerView.setAdapter(adapter);
	}

	private void createPopup() {
		popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (dismissCallback != null) {
					dismissCallback.onAction();
				}
			}
		});
	}

	private void createView() {
		rootView = LayoutInflater.from(context).inflate(R.layout.pop_province_layout, null);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_province);
		// Nine cells per row, with spacing taken from two dimension resources.
		GridLayoutManager layout = new GridLayoutManager(context, 9);
		recyclerView.setLayoutManager(layout);
		recyclerView.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.dimen_spacing_30),
				context.getResources().getDimensionPixelSize(R.dimen.dimen_spacing_20)));
		// Taps on the full-screen root outside the grid close the popup.
		rootView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopup();
			}
		});
	}

	private void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {

	}

	public void showList(int type, String text) {
		// The type is stored even when it is neither 101 nor 100; the list then keeps its previous
		// contents, and a later tap triggers neither callback method.
		selectedType = type;
		if (selectedType == 101) {
			provinceNames.clear();
			provinceNames.addAll(Arrays.asList(context.getResources()
					.getStringArray(R.array.string_arrays_province_name)));
			adapter.setProvinces(provinceNames);
			adapter.setFilter(101, text);
		} else if (selectedType == 100) {
			provinceNames.clear();
			provinceNames.addAll(Arrays.asList(context.getResources()
					.getStringArray(R.array.string_arrays_chat)));
			adapter.setProvinces(provinceNames);
			adapter.setFilter(100, text);
		}
		// Shows only if not already visible; a BadTokenException from an invalid window token is
		// printed and the popup stays hidden.
		if (popupWindow != null && !popupWindow.isShowing()) {
			try {
				popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			} catch (BadTokenException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onIndex(int position) {
		// The size check ignores positions beyond the current list. The popup closes whether or
		// not a callback runs.
		if (callback != null && provinceNames != null && provinceNames.size() > position) {
			if (selectedType == 101) {
				callback.onFirst(provinceNames.get(position));
			}else if (selectedType == 100) {
				callback.onSecond(provinceNames.get(position));
			}

		}
		dismissPopup();
	}


	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Back closes the popup and is consumed; other keys fall through by returning false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismissPopup();
			return true;
		} else {
			return false;
		}
	}


}
