/*
 * Binds the feed form to a FeedVM: two-way text for the content and phone EditTexts, a
 * "current/max" length counter, the action bar title and back action, a description item and two
 * taps. Six LiveData are observed in slots 0–5, and each change sets the bit 1 << slot through
 * onFieldChange; setViewModel adds 0x40 and invalidateAll sets 0x80. executeBindings takes and
 * clears those bits, re-reads the matching LiveData and writes the views. Typing flows back the
 * other way: contentWatcher and phoneWatcher set the LiveData, whose observer then marks that
 * field dirty for the next pass. Taps reach the view model through handleClick.
 */
package com.rainy.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.rainy.base.R;
import com.tordatix.base.view.dto.FeedDto;
import com.tordatix.base.view.vm.FeedVM;
import com.tordatix.databinding.view.ViewBindingAdapter;
import com.tordatix.ui.view.ActionBar;
import com.tordatix.ui.view.ActionBarAdapter;
import com.tordatix.ui.view.SettingItem;
import com.tordatix.ui.view.SettingItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import binding.BindingIds;
import callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so mCallback1 and mCallback2 call back into handleClick.
 */
public class FgFeedBindingImpl extends FgFeedBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts three id-located views into slots 7–9, which the constructor reads as infoLabel
        // (7), infoLayout (8) and phoneLabel (9).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info, 7);
        sViewsWithIds.put(R.id.ll_info, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
    }
    /**
     * Kept across passes, so the same BackAction is reused and only its view model is swapped.
     */
    public BackAction backAction;
    // writes the content text back into the view model
    public InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no view model or no LiveData, the typed text is dropped.
            String contentText = TextViewBindingAdapter.getTextString(FgFeedBindingImpl.this.contentEdit);
            FeedVM viewModel = FgFeedBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFeedContent = viewModel.getFeedContent();
                if (viewModelFeedContent != null) {
                    // This setValue fires the slot-4 observer, which sets 0x10, so the next pass
                    // refreshes the counter and the text. setText leaves the EditText alone when
                    // the text is unchanged, which keeps the watcher from looping.
                    viewModelFeedContent.setValue(contentText);
                }
            }
        }
    };
    // writes the phone text back into the view model
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneText = TextViewBindingAdapter.getTextString(FgFeedBindingImpl.this.phoneEdit);
            FeedVM viewModel = FgFeedBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFeedPhone = viewModel.getFeedPhone();
                if (viewModelFeedPhone != null) {
                    viewModelFeedPhone.setValue(phoneText);
                }
            }
        }
    };
    // dirty flags: 0x1 feedPhone, 0x2 selectTitle, 0x4 selectDesc, 0x8 title,
    // 0x10 feedContent, 0x20 maxFeedLength, 0x40 view model, 0x80 static values
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ActionBar actionBar;
    @NonNull
    public final SettingItem descItem;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView submitButton;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public FgFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0–9, which covers the tagged views in 0–6 and the id-mapped ones in
        // 7–9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FgFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields, matching LiveData slots 0–5. The superclass views are passed in
        // by slot: 8, 4, 7 and 9.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionBar = (ActionBar) bindings[1];
        this.actionBar.setTag(null);
        this.descItem = (SettingItem) bindings[2];
        this.descItem.setTag(null);
        this.contentEdit = (EditText) bindings[3];
        this.contentEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[5];
        this.phoneEdit.setTag(null);
        this.submitButton = (TextView) bindings[6];
        this.submitButton.setTag(null);
        // lengthCounter belongs to the superclass but is located by this constructor, so its tag
        // is cleared here too.
        this.lengthCounter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask tested in executeBindings (0xff, 0xc1, 0xc2, 0xc4,
                // 0xc8, 0xf0, 0xc0, 0xe0, 0xd0 and 0x80), so it forces a complete pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((FeedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the static 0x80 block, so a new view model re-reads all
            // six LiveData and rebuilds the back action without reattaching the watchers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 phone 0x1, 1 selectTitle 0x2, 2 selectDesc 0x4, 3 title 0x8, 4 content
        // 0x10, 5 maxLength 0x20. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onFeedPhoneChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSelectTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onSelectDescChanged((MutableLiveData<FeedDto>) object, fieldId);
            case 3 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onFeedContentChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onMaxLengthChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectTitleChanged(MutableLiveData<String> SelectTitleObj, int fieldId) {
        // Like every handler here, this reacts only to BindingIds.all and returns true to request
        // a rebind.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectDescChanged(MutableLiveData<FeedDto> SelectDescObj, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<String> TitleObj, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFeedPhoneChanged(MutableLiveData<String> FeedPhoneObj, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFeedContentChanged(MutableLiveData<String> FeedContentObj, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMaxLengthChanged(MutableLiveData<Integer> MaxLengthObj, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps any change made while the views update,
            // such as a watcher writing to a LiveData, for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedVM viewModel = this.viewModel;
        String androidxLifecycleMutableLiveDataFeedPhoneViewModelFeedPhoneGetValue = null;
        String androidxLifecycleMutableLiveDataSelectTitleViewModelSelectTitleGetValue = null;
        String androidxLifecycleMutableLiveDataSelectDescViewModelSelectDescGetValueDesc = null;
        String androidxLifecycleMutableLiveDataTitleViewModelTitleGetValue = null;
        String androidxLifecycleMutableLiveDataFeedContentViewModelFeedContentGetValue = null;
        String lengthCounterText = null;
        BackAction viewModelBack = null;
        int maxLength = 0;

        if ((dirtyFlags & 0xffL) != 0) {
                // 0xc1 is phone 0x1 plus view model 0x40 plus static 0x80.
                if ((dirtyFlags & 0xc1L) != 0) {
                        MutableLiveData<String> androidxLifecycleMutableLiveDataFeedPhone = null;
                        if (viewModel != null) {
                            androidxLifecycleMutableLiveDataFeedPhone = viewModel.getFeedPhone();
                        }
                        updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataFeedPhone);
                        if (androidxLifecycleMutableLiveDataFeedPhone != null) {
                            androidxLifecycleMutableLiveDataFeedPhoneViewModelFeedPhoneGetValue = androidxLifecycleMutableLiveDataFeedPhone.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        MutableLiveData<String> androidxLifecycleMutableLiveDataSelectTitle = null;
                        if (viewModel != null) {
                            androidxLifecycleMutableLiveDataSelectTitle = viewModel.getSelectTitle();
                        }
                        updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataSelectTitle);
                        if (androidxLifecycleMutableLiveDataSelectTitle != null) {
                            androidxLifecycleMutableLiveDataSelectTitleViewModelSelectTitleGetValue = androidxLifecycleMutableLiveDataSelectTitle.getValue();
                        }
                }
                // Only the desc of the FeedDto is shown. If the LiveData or its value is null, the
                // detail stays null.
                if ((dirtyFlags & 0xc4L) != 0) {
                        MutableLiveData<FeedDto> androidxLifecycleMutableLiveDataSelectDesc = null;
                        if (viewModel != null) {
                            androidxLifecycleMutableLiveDataSelectDesc = viewModel.getSelectDesc();
                        }
                        updateLiveDataRegistration(2, androidxLifecycleMutableLiveDataSelectDesc);
                        FeedDto androidxLifecycleMutableLiveDataSelectDescViewModelSelectDesc = null;
                        if (androidxLifecycleMutableLiveDataSelectDesc != null) {
                            androidxLifecycleMutableLiveDataSelectDescViewModelSelectDesc = androidxLifecycleMutableLiveDataSelectDesc.getValue();
                        }
                        if (androidxLifecycleMutableLiveDataSelectDescViewModelSelectDesc != null) {
                            androidxLifecycleMutableLiveDataSelectDescViewModelSelectDescGetValueDesc = androidxLifecycleMutableLiveDataSelectDescViewModelSelectDesc.getDesc();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        MutableLiveData<String> androidxLifecycleMutableLiveDataTitle = null;
                        if (viewModel != null) {
                            androidxLifecycleMutableLiveDataTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(3, androidxLifecycleMutableLiveDataTitle);
                        if (androidxLifecycleMutableLiveDataTitle != null) {
                            androidxLifecycleMutableLiveDataTitleViewModelTitleGetValue = androidxLifecycleMutableLiveDataTitle.getValue();
                        }
                }
                // Content and max length are read together because the counter needs both. For
                // example "hello" with max 200 gives "5/200"; null content counts as 0, and a null
                // max unboxes to 0, giving "5/0".
                if ((dirtyFlags & 0xf0L) != 0) {
                        MutableLiveData<String> androidxLifecycleMutableLiveDataFeedContent = null;
                        MutableLiveData<Integer> androidxLifecycleMutableLiveDataMaxLength = null;
                        if (viewModel != null) {
                            androidxLifecycleMutableLiveDataFeedContent = viewModel.getFeedContent();
                            androidxLifecycleMutableLiveDataMaxLength = viewModel.getMaxFeedLength();
                        }
                        updateLiveDataRegistration(4, androidxLifecycleMutableLiveDataFeedContent);
                        // Both are registered even when only one changed, so both slots stay
                        // observed.
                        updateLiveDataRegistration(5, androidxLifecycleMutableLiveDataMaxLength);
                        if (androidxLifecycleMutableLiveDataFeedContent != null) {
                            androidxLifecycleMutableLiveDataFeedContentViewModelFeedContentGetValue = androidxLifecycleMutableLiveDataFeedContent.getValue();
                        }
                        Integer androidxLifecycleMutableLiveDataMaxLengthViewModelMaxLengthGetValue = androidxLifecycleMutableLiveDataMaxLength != null ? androidxLifecycleMutableLiveDataMaxLength.getValue() : null;
                        int contentLength = androidxLifecycleMutableLiveDataFeedContentViewModelFeedContentGetValue != null ? androidxLifecycleMutableLiveDataFeedContentViewModelFeedContentGetValue.length() : 0;
                        maxLength = ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataMaxLengthViewModelMaxLengthGetValue);
                        // "current/max" counter text
                        lengthCounterText = String.valueOf(contentLength) + "/" + String.valueOf(maxLength);
                }
                // The back action is refreshed only when the view model changes or on a full pass.
                // With no view model, viewModelBack stays null, and setBack below gets null.
                if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                        BackAction action = backAction;
                        if (action == null) {
                            action = new BackAction();
                            backAction = action;
                        }
                        // Returns the cached action itself, since the view model passed in is
                        // non-null here.
                        viewModelBack = action.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ActionBarAdapter.setBack(this.actionBar, viewModelBack);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ActionBarAdapter.setTitle(this.actionBar, androidxLifecycleMutableLiveDataTitleViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            SettingItemAdapter.setDetail(this.descItem, androidxLifecycleMutableLiveDataSelectDescViewModelSelectDescGetValueDesc);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            SettingItemAdapter.setGoneImage(this.descItem, true);
            ViewBindingAdapter.throttleClick(this.descItem, mCallback1, null);
            // The three nulls are the before, on and after text-change hooks. Only the inverse
            // listener is set, so each edit calls contentWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, this.contentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, this.phoneWatcher);
            ViewBindingAdapter.radius(this.submitButton, 10.0F);
            ViewBindingAdapter.throttleClick(this.submitButton, mCallback2, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            SettingItemAdapter.setTitle(this.descItem, androidxLifecycleMutableLiveDataSelectTitleViewModelSelectTitleGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Uses 0xe0 (max length, view model, static) rather than 0xf0, so a content change
            // alone does not reset the limit; if the limit is missing, 0 is passed.
            TextViewBindingAdapter.setMaxLength(this.contentEdit, maxLength);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The 0xd0 mask leaves out maxLength, so a limit change does not rewrite the text.
            // setText skips the update when the text already matches, which breaks the loop with
            // contentWatcher.
            TextViewBindingAdapter.setText(this.contentEdit, androidxLifecycleMutableLiveDataFeedContentViewModelFeedContentGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, androidxLifecycleMutableLiveDataFeedPhoneViewModelFeedPhoneGetValue);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            // Refreshed whenever content, limit, view model or a full pass changes the computed
            // text.
            TextViewBindingAdapter.setText(this.lengthCounter, lengthCounterText);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the field once for the switch. With no view model set, the tap is ignored.
        FeedVM viewModel = this.viewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.selectType();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
        }
    }

    // back action handed to the action bar, forwards to the view model
    public static class BackAction implements Function0<Unit> {
        /**
         * Set only through setViewModel. executeBindings hands the action to the action bar only
         * after giving it a non-null view model.
         */
        public FeedVM viewModel;

        @Override
        public Unit invoke() {
            // Forwards the action bar's back tap to the view model.
            viewModel.back();
            return null;
        }

        public BackAction setViewModel(FeedVM viewModel) {
            this.viewModel = viewModel;
            // A null view model returns null, so callers get no action to install.
            return viewModel == null ? null : this;
        }
    }
}
