package com.dravelor.controlcenter.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AvailableControlsAdapter;
import unnamed.ControlItem;
import unnamed.ControlsAdapter;
import unnamed.CustomizeControlsBinding;
import unnamed.DimenIds;
import unnamed.DragTouchHelper;
import unnamed.LoadControlsTask;
import unnamed.LoadingDialog;
import unnamed.OnStartDragListener;
import unnamed.SharedPrefsHelper;
import unnamed.SwipeToDismissCallback;
import unnamed.TouchGestureDetector;

public class CustomizeControlsActivity extends BaseActivity<CustomizeControlsBinding> implements LoadControlsTask.OnControlsLoadedListener,
        ControlsAdapter.OnControlMoveListener,OnStartDragListener,AvailableControlsAdapter.OnControlAddListener{
    public ArrayList<ControlItem> controlItems = new ArrayList<>();
    public ArrayList<ControlItem> availableItems = new ArrayList<>();
    public ControlsAdapter controlsAdapter;
    public AvailableControlsAdapter availableAdapter;
    public DragTouchHelper itemTouchHelper;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_controls;
    }

    @Override
    public void initViews() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        new LoadControlsTask(this,this).execute();

        controlsAdapter = new ControlsAdapter(this,controlItems,this,this);
        binding.rvSelected.setAdapter(controlsAdapter);
        SwipeToDismissCallback callback = new SwipeToDismissCallback(controlsAdapter);
        itemTouchHelper = new DragTouchHelper(callback);

        // attach the drag helper to the selected list, detaching it from any previous one
        RecyclerView selectedList = binding.rvSelected;
        RecyclerView attachedList = itemTouchHelper.recyclerView;
        if (attachedList != selectedList) {
            if (attachedList != null) {
                attachedList.removeItemDecoration(itemTouchHelper);
                RecyclerView previousList = itemTouchHelper.recyclerView;
                RecyclerView.OnItemTouchListener touchListener = itemTouchHelper.onItemTouchListener;
                previousList.mOnItemTouchListeners.remove(touchListener);
                if (previousList.mInterceptingOnItemTouchListener == touchListener) {
                    previousList.mInterceptingOnItemTouchListener = null;
                }
                List<RecyclerView.OnChildAttachStateChangeListener> attachListeners = itemTouchHelper.recyclerView.mOnChildAttachStateListeners;
                if (attachListeners != null) {
                    attachListeners.remove(itemTouchHelper);
                }
                for (int i = itemTouchHelper.recoverAnimations.size() - 1; i >= 0; i--) {
                    DragTouchHelper.RecoverAnimation recoverAnimation = itemTouchHelper.recoverAnimations.get(0);
                    itemTouchHelper.callback.clearView(itemTouchHelper.recyclerView, recoverAnimation.viewHolder);
                }
                itemTouchHelper.recoverAnimations.clear();
                itemTouchHelper.overdrawChild = null;
                itemTouchHelper.overdrawChildPosition = -1;
                VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.velocityTracker = null;
                }
                DragTouchHelper.GestureListener gestureListener = itemTouchHelper.gestureListener;
                if (gestureListener != null) {
                    gestureListener.reactToLongPress = false;
                    itemTouchHelper.gestureListener = null;
                }
                if (itemTouchHelper.gestureDetector != null) {
                    itemTouchHelper.gestureDetector = null;
                }
            }
            itemTouchHelper.recyclerView = selectedList;
            if (selectedList != null) {
                Resources resources = selectedList.getResources();
                itemTouchHelper.swipeEscapeVelocity = resources.getDimension(DimenIds.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.maxSwipeVelocity = resources.getDimension(DimenIds.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.touchSlop = ViewConfiguration.get(itemTouchHelper.recyclerView.getContext()).getScaledTouchSlop();
                itemTouchHelper.recyclerView.addItemDecoration(itemTouchHelper);
                itemTouchHelper.recyclerView.mOnItemTouchListeners.add(itemTouchHelper.onItemTouchListener);
                RecyclerView attachedNow = itemTouchHelper.recyclerView;
                if (attachedNow.mOnChildAttachStateListeners == null) {
                    attachedNow.mOnChildAttachStateListeners = new ArrayList<>();
                }
                attachedNow.mOnChildAttachStateListeners.add(itemTouchHelper);
                itemTouchHelper.gestureListener = itemTouchHelper.new GestureListener();
                itemTouchHelper.gestureDetector = new TouchGestureDetector(itemTouchHelper.recyclerView.getContext(), itemTouchHelper.gestureListener);
            }
        }

        availableAdapter = new AvailableControlsAdapter(this,availableItems,this);
        binding.rvAvailable.setAdapter(availableAdapter);

        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void onViewClicked(int viewId) {
        int id = viewId;
        if(id == R.id.btnBack){
            onBackPressed();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onControlsLoadedSuccessfully(ArrayList<ControlItem> controls, ArrayList<ControlItem> availableControls) {
        loadingDialog.dismiss();
        controlItems.addAll(controls);
        availableItems.addAll(availableControls);
        controlsAdapter.notifyDataSetChanged();
        availableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onControlHidden(ControlItem controlItem) {
        AppUtils.removeItem(controlItem,controlItems);
        AppUtils.addItem(new ControlItem(controlItem.id,controlItem.type,controlItem.icon,controlItem.activeIcon,false,false,controlItem.title),availableItems);
        controlsAdapter.notifyDataSetChanged();
        availableAdapter.notifyDataSetChanged();
        saveControlOrder();
    }

    public final void saveControlOrder() {
        ArrayList<String> customizeOrder = new ArrayList<>();
        for(ControlItem controlItem:controlItems){
            customizeOrder.add(controlItem.id);
        }
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.instance;
        prefsHelper.remove("list_customize");
        String[] ids = customizeOrder.toArray(new String[customizeOrder.size()]);
        prefsHelper.preferences.edit().putString("list_customize", TextUtils.join("\u201a\u2017\u201a", ids)).apply();
    }

    @Override
    public void onControlMoved(int fromPosition, int toPosition) {
        ArrayList<ControlItem> tempList = new ArrayList<>(controlItems);
        int from = tempList.get(fromPosition).viewOrder;
        int to = tempList.get(toPosition).viewOrder;
        controlItems.get(toPosition).viewOrder = from;
        controlItems.get(fromPosition).viewOrder = to;
        Collections.swap(controlItems,fromPosition,toPosition);
        controlsAdapter.notifyItemMoved(fromPosition,toPosition);
        saveControlOrder();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onControlAdded(ControlItem controlItem) {
        AppUtils.removeItem(controlItem,availableItems);
        AppUtils.addItem(new ControlItem(controlItem.id,controlItem.type
        ,controlItem.icon,controlItem.activeIcon,true,true,controlItem.title),controlItems);
        controlsAdapter.notifyDataSetChanged();
        availableAdapter.notifyDataSetChanged();
        saveControlOrder();
    }
}
