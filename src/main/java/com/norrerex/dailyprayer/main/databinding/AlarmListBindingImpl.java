/*
 * Connects the alarm list layout to an AlarmListViewModel and an AlarmCallback: views are looked
 * up once, taps on the add button go to the callback, and the view model's alarms LiveData is
 * pushed into the ListView through AlarmBindingAdapters. Setters and LiveData changes only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * redoes only the work they select. The bits are 0x1 alarms changed, 0x2 view model set, 0x4
 * callback set and 0x8 full rebind.
 */
package com.norrerex.dailyprayer.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.alarm.AlarmBindingAdapters;
import com.norrerex.dailyprayer.main.alarm.AlarmCallback;
import com.norrerex.dailyprayer.main.alarm.AlarmListViewModel;
import com.norrerex.dailyprayer.main.data.models.AlarmData;
import com.norrerex.dailyprayer.main.generated.callback.ClickListener;

import java.util.List;

public class AlarmListBindingImpl extends ActivityAlarmListBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views that are only looked up, not bound; slots 1 and 2 are
     * filled from the bound list and add button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alarm_list_toolbar, 3);
        sViewsWithIds.put(R.id.alarm_list_progress, 4);
    }

    private final RelativeLayout mboundView0;
    // Bit flags of the bindings that still have to run.
    private long mDirtyFlags = -1L;

    public AlarmListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the array mapBindings fills: root at 0, list at 1, add button at 2,
        // toolbar at 3, progress bar at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AlarmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed field, the alarms LiveData at local id
        // 0.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[4]
                , (Toolbar) bindings[3]
                , (AppCompatImageButton) bindings[2]
                , (ListView) bindings[1]
        );
        this.addButton.setTag(null);
        this.alarmList.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the click listener and binds the
        // list.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 8 alone already passes both the 0xb mask and the
            // 0x8 listener check.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeAlarmListViewModelAlarms((LiveData<List<AlarmData>>) variable, fieldId);
            }
        }
        return false;
    }

    /**
     * Called when the registered alarms LiveData emits; only fieldId 0 marks the list dirty, and
     * returning true asks the base class for a rebind.
     */
    private boolean onChangeAlarmListViewModelAlarms(LiveData<List<AlarmData>> AlarmListViewModelAlarms,
                                                     int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlarmList(AlarmListViewModel AlarmListViewModel) {
        this.alarmListViewModel = AlarmListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setAlarm(AlarmCallback Alarm) {
        // Its bit 0x4 lies outside the 0xb mask, so executeBindings does no work for it; onClick
        // picks up the new callback on the next tap.
        this.Alarm = Alarm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<AlarmData> alarmListViewModelAlarms1 = null;
        AlarmListViewModel alarmListViewModel = this.alarmListViewModel;

        if ((dirtyFlags & 0xbL) != 0) {
            // read alarmListViewModel.alarms
            LiveData<List<AlarmData>> alarmListViewModelAlarms = null;
            if (alarmListViewModel != null) {
                alarmListViewModelAlarms = alarmListViewModel.alarms;
            }
            // Re-registers local field 0 on whatever LiveData the current view model holds; with
            // no view model it passes null, which drops any earlier observation.
            updateLiveDataRegistration(0, alarmListViewModelAlarms);


            if (alarmListViewModelAlarms != null) {
                // read alarmListViewModel.alarms.getValue()
                alarmListViewModelAlarms1 = alarmListViewModelAlarms.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.addButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no view model or no value yet, the adapter method receives null.
            AlarmBindingAdapters.bindAlarms(this.alarmList, alarmListViewModelAlarms1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read into a local so the null check and the call use the same callback; a tap with no
        // callback does nothing, and sourceId is not checked because 1 is the only id created.
        AlarmCallback Alarm = this.Alarm;
        if (Alarm != null) {
            Alarm.onAlarmClick();
        }
    }
    private final View.OnClickListener mCallback1;
}
