/*
 * Edits which controls appear in the control center and in what order, using two lists: the
 * selected controls shown in rvSelected and the available ones shown in rvAvailable.
 * LoadControlsTask fills both lists while a loading dialog is shown, and reports back through
 * onControlsLoadedSuccessfully. Hiding, adding and dragging controls move items between or within
 * the lists and refresh the adapters. Each of these then calls saveControlOrder, which persists
 * only the ids of the selected list, in list order, under "list_customize".
 */
package com.dravelor.controlcenter.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppUtils;
import unnamed.AvailableControlsAdapter;
import unnamed.ControlItem;
import unnamed.ControlsAdapter;
import unnamed.CustomizeControlsBinding;
import unnamed.LoadControlsTask;
import unnamed.LoadingDialog;
import unnamed.OnStartDragListener;
import unnamed.PermissionUtils;
import unnamed.SharedPrefsHelper;
import unnamed.SwipeToDismissCallback;

public class CustomizeControlsActivity extends BaseActivity<CustomizeControlsBinding> implements LoadControlsTask.OnControlsLoadedListener,
        ControlsAdapter.OnControlMoveListener,OnStartDragListener,AvailableControlsAdapter.OnControlAddListener{
    public ArrayList<ControlItem> controlItems = new ArrayList<>();
    public ArrayList<ControlItem> availableItems = new ArrayList<>();
    public ControlsAdapter controlsAdapter;
    public AvailableControlsAdapter availableAdapter;
    public ItemTouchHelper itemTouchHelper;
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

        // The adapters get the same list objects that the load callback and the hide, add and move
        // handlers change, so those handlers only need to notify afterwards.
        controlsAdapter = new ControlsAdapter(this,controlItems,this,this);
        binding.rvSelected.setAdapter(controlsAdapter);
        SwipeToDismissCallback callback = new SwipeToDismissCallback(controlsAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);

        // attach the drag helper to the selected list, detaching it from any previous one
        itemTouchHelper.attachToRecyclerView(binding.rvSelected);

        availableAdapter = new AvailableControlsAdapter(this,availableItems,this);
        binding.rvAvailable.setAdapter(availableAdapter);

        binding.btnBack.setOnClickListener(this);
    }

    @Override
    public void onViewClicked(int id) {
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
        // Results are appended into the existing lists rather than replacing them, so a data-set
        // notify on each adapter is enough to show them.
        controlItems.addAll(controls);
        availableItems.addAll(availableControls);
        controlsAdapter.notifyDataSetChanged();
        availableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onControlHidden(ControlItem controlItem) {
        AppUtils.removeItem(controlItem,controlItems);
        // The control returns to the available list as a new ControlItem copied field for field,
        // except that both flags are false; onControlAdded does the reverse with both flags true.
        AppUtils.addItem(new ControlItem(controlItem.id,controlItem.type,controlItem.icon,controlItem.activeIcon,false,false,controlItem.title),availableItems);
        controlsAdapter.notifyDataSetChanged();
        availableAdapter.notifyDataSetChanged();
        saveControlOrder();
    }

    /**
     * Example: selected ids "a", "b", "c" are stored as one string, "a" SEPARATOR "b" SEPARATOR
     * "c". An empty selected list stores an empty string, and a duplicated id appears twice.
     */
    public final void saveControlOrder() {
        ArrayList<String> customizeOrder = new ArrayList<>();
        for(ControlItem controlItem:controlItems){
            customizeOrder.add(controlItem.id);
        }
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.instance;
        prefsHelper.remove("list_customize");
        String[] ids = customizeOrder.toArray(new String[customizeOrder.size()]);
        prefsHelper.preferences.edit().putString("list_customize", TextUtils.join(PermissionUtils.SEPARATOR, ids)).apply();
    }

    @Override
    public void onControlMoved(int fromPosition, int toPosition) {
        // Swaps the viewOrder numbers as well as the items, so each position keeps its viewOrder.
        // Example: position 1 holds A with viewOrder 5 and position 2 holds B with viewOrder 7.
        // After the two assignments B has 5 and A has 7, and after the swap position 1 holds B (5)
        // and position 2 holds A (7). The order that gets saved comes from list positions, not
        // from viewOrder.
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
        // Lets the selected-list adapter begin a drag through the ItemTouchHelper attached to
        // rvSelected in initViews.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onControlAdded(ControlItem controlItem) {
        // The reverse of onControlHidden: the item leaves the available list and a copy with both
        // flags true joins the selected list, which is then saved.
        AppUtils.removeItem(controlItem,availableItems);
        AppUtils.addItem(new ControlItem(controlItem.id,controlItem.type
        ,controlItem.icon,controlItem.activeIcon,true,true,controlItem.title),controlItems);
        controlsAdapter.notifyDataSetChanged();
        availableAdapter.notifyDataSetChanged();
        saveControlOrder();
    }
}
