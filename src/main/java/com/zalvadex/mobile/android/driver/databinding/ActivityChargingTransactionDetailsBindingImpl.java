/*
 * Connects a ChargingTransactionVM to the transaction details screen by observing thirteen of its
 * LiveData values and pushing them into text views, a bar chart, a line chart and two pairs of
 * included loader and no-data layouts. Each observed LiveData owns one bit of mDirtyFlags. Bit 13
 * (0x2000) marks a replaced view model and bit 14 (0x4000) marks a full invalidation. The onChange
 * methods set these bits, and executeBindings later copies and clears them, re-reading and
 * re-applying only the values whose own bit, the view-model bit or the invalidation bit is set.
 * The constructor ends with invalidateAll, so the first pass refreshes every view, and
 * setViewModel sets bit 13 so the next pass rebinds everything from the new model.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvadex.mobile.android.driver.mvvm.base.binding.ViewBinding;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.EnergyPriceGraphItem;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionVM;
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ConsumptionState;
import com.zalvadex.mobile.android.driver.view.EnergyConsBarChart;
import com.zalvadex.mobile.core.model.api.history.EnergyConsGraphData;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

/**
 * Data binding implementation for the charging transaction details layout.
 *
 * Binds ChargingTransactionVM fields to UI views.
 * Handles visibility toggles, charts, and reactive updates for transaction details.
 *
 * Key bindings include:
 * - Energy and price charts
 * - Loaders and no-data states
 * - Savings text and visibility
 * - Dates, duration, energy, and cost TextViews
 */
public class ActivityChargingTransactionDetailsBindingImpl extends ActivityChargingTransactionDetailsBinding  {

    /**
     * Describes the includes for a 30-slot bindings array (the same 30 the public constructor
     * passes to mapBindings). The views at slots 8 and 12 each contain a loader and a no-data
     * layout, whose bindings land at slots 16/17 and 18/19. The constructor casts those slots to
     * the included binding types.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have an id but no binding expression to slots 20 to 29. The
     * constructor passes every one of these slots to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(8, new String[]{"charging_transaction_loader", "charging_transaction_no_data"},
            new int[]{16, 17}, new int[]{com.zalvadex.mobile.android.afcon.driver.R.layout.charging_transaction_loader,
                com.zalvadex.mobile.android.afcon.driver.R.layout.charging_transaction_no_data});
        sIncludes.setIncludes(12, new String[]{"charging_transaction_loader", "charging_transaction_no_data"},
            new int[]{18, 19}, new int[]{com.zalvadex.mobile.android.afcon.driver.R.layout.charging_transaction_loader,
                com.zalvadex.mobile.android.afcon.driver.R.layout.charging_transaction_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.date_time_container, 20);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.transaction_summary, 21);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.transaction_energy_title, 22);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.transaction_cost_title, 23);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.transaction_duration_title, 24);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.energy_container, 25);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.energy_title, 26);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.energy_price_container, 27);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.energy_price_title, 28);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.energy_price_subtitle, 29);
    }
    /**
     * These views and included bindings are bound here but not exposed by the base class. The
     * constructor shows the slot each comes from; for example, energyStateContainer is slot 8, the
     * view holding the energy loader and no-data includes.
     */
    private final ScrollView rootScrollView;
    private final AppCompatTextView energyReadyLabel;
    private final ConstraintLayout priceStateContainer;
    private final ChargingTransactionLoaderBinding priceLoader;
    private final ChargingTransactionNoDataBinding priceNoData;
    private final ConstraintLayout priceContainer;
    private final AppCompatTextView currencyText;
    private final ConstraintLayout energyStateContainer;
    private final ChargingTransactionLoaderBinding energyLoader;
    private final ChargingTransactionNoDataBinding energyNoData;
    private final AppCompatTextView energyReadyValue;

    /**
     * mapBindings walks the inflated root into a 30-entry array using the include and id tables
     * above. The private constructor then picks views out of that array by slot.
     */
    public ActivityChargingTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityChargingTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed LiveData slots, one per case 0 to 12 in onFieldChange. The
        // casts follow the base constructor's parameter order, so reordering them would put views
        // into the wrong fields.
        super(bindingComponent, root, 13
            , (ConstraintLayout) bindings[20]
            , (EnergyConsBarChart) bindings[10]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[27]
            , (LineChart) bindings[15]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[22]
            , (ConstraintLayout) bindings[21]
            );
        // Bound views have their tags cleared once mapBindings has located them.
        this.energyBarChart.setTag(null);
        this.lineChart.setTag(null);
        this.energySubtitle.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.energyReadyLabel = (AppCompatTextView) bindings[11];
        this.energyReadyLabel.setTag(null);
        this.priceStateContainer = (ConstraintLayout) bindings[12];
        this.priceStateContainer.setTag(null);
        this.priceLoader = (ChargingTransactionLoaderBinding) bindings[18];
        // setContainedBinding registers each included binding as a child of this one. The same
        // four bindings are later invalidated in invalidateAll, flushed at the end of
        // executeBindings and checked in hasPendingBindings.
        setContainedBinding(this.priceLoader);
        this.priceNoData = (ChargingTransactionNoDataBinding) bindings[19];
        setContainedBinding(this.priceNoData);
        this.priceContainer = (ConstraintLayout) bindings[13];
        this.priceContainer.setTag(null);
        this.currencyText = (AppCompatTextView) bindings[14];
        this.currencyText.setTag(null);
        this.energyStateContainer = (ConstraintLayout) bindings[8];
        this.energyStateContainer.setTag(null);
        this.energyLoader = (ChargingTransactionLoaderBinding) bindings[16];
        setContainedBinding(this.energyLoader);
        this.energyNoData = (ChargingTransactionNoDataBinding) bindings[17];
        setContainedBinding(this.energyNoData);
        this.energyReadyValue = (AppCompatTextView) bindings[9];
        this.energyReadyValue.setTag(null);
        this.transactionSavings.setTag(null);
        this.transactionCost.setTag(null);
        this.transactionStartDate.setTag(null);
        this.transactionStopDate.setTag(null);
        this.transactionDuration.setTag(null);
        this.transactionEnergy.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then sets the full-rebind
        // bit, so the first pass writes every view; with no view model yet, texts receive null and
        // all state booleans are false.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A LiveData value change arrives with field id 0. That sets this LiveData's dirty bit under
     * the lock and returns true, so the base class schedules a rebind; any other field id returns
     * false and leaves the flags untouched. costText owns bit 0x1, which the 0x6001 checks in
     * executeBindings read.
     */
    private boolean onChangeViewModelCostText(LiveData<String> viewModelCostText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * startDateText owns bit 0x1000, so its checks use 0x7000: this bit plus the view-model and
     * invalidate bits.
     */
    private boolean onChangeViewModelStartDateText(LiveData<String> viewModelStartDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * stopDateText owns bit 0x40, which drives both the stop date text and its visibility.
     */
    private boolean onChangeViewModelStopDateText(LiveData<String> viewModelStopDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDurationText(LiveData<String> viewModelDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnergyText(LiveData<String> viewModelEnergyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * energySubtitle owns bit 0x200, which only rewrites the energySubtitle text view.
     */
    private boolean onChangeViewModelEnergySubtitle(MutableLiveData<String> viewModelEnergySubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * energyGraphData owns bit 0x4. It refreshes the bar chart's data without touching its
     * visibility, which energyState (0x400) controls.
     */
    private boolean onChangeViewModelEnergyGraphData(MutableLiveData<EnergyConsGraphData> viewModelEnergyGraphData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * priceState owns bit 0x10. It recomputes the three price booleans and updates the price
     * loader, no-data include and price container together.
     */
    private boolean onChangeViewModelPriceState(MutableLiveData<ConsumptionState> viewModelPriceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * currencySymbol owns bit 0x100, which only rewrites currencyText.
     */
    private boolean onChangeViewModelCurrencySymbol(LiveData<String> viewModelCurrencySymbol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * priceGraphItems owns bit 0x80, which re-binds the line chart with the new list.
     */
    private boolean onChangeViewModelPriceGraphItems(MutableLiveData<List<EnergyPriceGraphItem>> viewModelPriceGraphItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * energyState owns bit 0x400, which toggles the bar chart, its ready label and value, and the
     * energy loader and no-data includes.
     */
    private boolean onChangeViewModelEnergyState(MutableLiveData<ConsumptionState> viewModelEnergyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * savingsText (0x2) and savingsTextVisibility (0x8) both target transactionSavings but have
     * separate bits, so a text change does not reapply visibility.
     */
    private boolean onChangeViewModelSavingsText(MediatorLiveData<String> viewModelSavingsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * savingsTextVisibility owns bit 0x8, which sets transactionSavings visibility directly from
     * the integer value.
     */
    private boolean onChangeViewModelSavingsTextVisibility(MutableLiveData<Integer> viewModelSavingsTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change by the slot that executeBindings passed to updateLiveDataRegistration, where
     * slot n maps to bit 1<<n; for example, slot 4 is priceState and sets 0x10. Each cast must
     * match the LiveData type registered in that slot. Unknown slots return false, so no rebind is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCostText((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelSavingsText((MediatorLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelEnergyGraphData((MutableLiveData<EnergyConsGraphData>) object, fieldId);
            case 3:
                return onChangeViewModelSavingsTextVisibility((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelPriceState((MutableLiveData<ConsumptionState>) object, fieldId);
            case 5:
                return onChangeViewModelEnergyText((LiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelStopDateText((LiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelPriceGraphItems((MutableLiveData<List<EnergyPriceGraphItem>>) object, fieldId);
            case 8:
                return onChangeViewModelCurrencySymbol((LiveData<String>) object, fieldId);
            case 9:
                return onChangeViewModelEnergySubtitle((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelEnergyState((MutableLiveData<ConsumptionState>) object, fieldId);
            case 11:
                return onChangeViewModelDurationText((LiveData<String>) object, fieldId);
            case 12:
                return onChangeViewModelStartDateText((LiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Subscribes to lifecycle owner for reactive updates.
     *
     * Propagates lifecycle owner to included bindings (loaders and no-data views).
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The four included bindings receive the same owner as this binding, so whatever they
        // observe follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.energyLoader.setLifecycleOwner(lifecycleOwner);
        this.energyNoData.setLifecycleOwner(lifecycleOwner);
        this.priceLoader.setLifecycleOwner(lifecycleOwner);
        this.priceNoData.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Assigns ViewModel to binding and updates dirty flags.
     */
    public void setViewModel(ChargingTransactionVM ViewModel) {
        // The view model is stored before the bit is set, so the next pass reads the new instance.
        // Because 0x2000 is in every refresh mask, all thirteen LiveData are fetched again from it
        // and re-registered in their slots, replacing registrations on the previous model's
        // LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged(4) uses the same variable id that setVariable routes to this
        // method. requestRebind then schedules executeBindings instead of running it here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Executes binding updates for UI elements of charging transactions.
     *
     * Updates:
     * - Energy and price charts
     * - Savings text and visibility
     * - Loaders/no data states
     * - Date/time, energy, duration, and cost texts
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a LiveData change that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String costText = null;
        String savingsText = null;
        EnergyConsGraphData energyGraphData = null;
        int savingsTextVisibility = 0;
        // These defaults are never written to views for skipped blocks, because each view update
        // below uses exactly the same mask as the read that fills its local.
        boolean priceStateReady = false;
        boolean priceStateNoData = false;
        boolean priceStateLoading = false;
        String energyText = null;
        String stopDateText = null;
        boolean stopDateTextVisible = false;
        List<EnergyPriceGraphItem> priceGraphItems = null;
        String currencySymbol = null;
        String energySubtitleText = null;
        boolean energyStateNoData = false;
        boolean energyStateLoading = false;
        boolean energyStateReady = false;
        String durationText = null;
        String startDateText = null;

        // The view model is read once, so the whole pass works against a single instance.
        ChargingTransactionVM viewModel = mViewModel;

        // 0x7fff covers bits 0 to 14. If none is set, no LiveData is read and every later mask
        // check also fails, so the pass only flushes the included bindings.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Each mask joins one LiveData bit with 0x2000 and 0x4000. For example, with 0x6001, a
            // costText change, a new view model or invalidateAll each re-reads costText. With a
            // null view model, slot 0 is registered with null and costText stays null.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData<String> viewModelCostText = null;
                if (viewModel != null) {
                    viewModelCostText = viewModel.getCostText();
                }
                updateLiveDataRegistration(0, viewModelCostText);

                if (viewModelCostText != null) {
                    costText = viewModelCostText.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData<String> viewModelSavingsText = null;
                if (viewModel != null) {
                    viewModelSavingsText = viewModel.getSavingsText();
                }
                updateLiveDataRegistration(1, viewModelSavingsText);

                if (viewModelSavingsText != null) {
                    savingsText = viewModelSavingsText.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<EnergyConsGraphData> viewModelEnergyGraphData = null;
                if (viewModel != null) {
                    viewModelEnergyGraphData = viewModel.getEnergyGraphData();
                }
                updateLiveDataRegistration(2, viewModelEnergyGraphData);

                if (viewModelEnergyGraphData != null) {
                    energyGraphData = viewModelEnergyGraphData.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<Integer> viewModelSavingsTextVisibility = null;
                if (viewModel != null) {
                    viewModelSavingsTextVisibility = viewModel.getSavingsTextVisibility();
                }
                updateLiveDataRegistration(3, viewModelSavingsTextVisibility);

                // safeUnbox turns a missing LiveData or a null value into 0, which equals
                // View.VISIBLE, so the savings text stays shown until the view model supplies
                // another value.
                savingsTextVisibility = ViewDataBinding.safeUnbox(viewModelSavingsTextVisibility != null
                        ? viewModelSavingsTextVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData<ConsumptionState> viewModelPriceState = null;
                if (viewModel != null) {
                    viewModelPriceState = viewModel.getPriceState();
                }
                updateLiveDataRegistration(4, viewModelPriceState);

                ConsumptionState priceState = null;
                if (viewModelPriceState != null) {
                    priceState = viewModelPriceState.getValue();
                }

                // Each state value matches at most one of the three comparisons. A null state
                // leaves all three false, so every price toggle below receives false.
                priceStateReady = priceState == ConsumptionState.Ready;
                priceStateNoData = priceState == ConsumptionState.NoData;
                priceStateLoading = priceState == ConsumptionState.Loading;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<String> viewModelEnergyText = null;
                if (viewModel != null) {
                    viewModelEnergyText = viewModel.getEnergyText();
                }
                updateLiveDataRegistration(5, viewModelEnergyText);

                if (viewModelEnergyText != null) {
                    energyText = viewModelEnergyText.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData<String> viewModelStopDateText = null;
                if (viewModel != null) {
                    viewModelStopDateText = viewModel.getStopDateText();
                }
                updateLiveDataRegistration(6, viewModelStopDateText);

                // The visibility below comes from this same value: null gives true, an empty
                // string gives false, and any other text gives true.
                if (viewModelStopDateText != null) {
                    stopDateText = viewModelStopDateText.getValue();
                }

                // the stop date is shown only when it has text
                stopDateTextVisible = !(stopDateText != null ? stopDateText.isEmpty() : false);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData<List<EnergyPriceGraphItem>> viewModelPriceGraphItems = null;
                if (viewModel != null) {
                    viewModelPriceGraphItems = viewModel.getPriceGraphItems();
                }
                updateLiveDataRegistration(7, viewModelPriceGraphItems);

                if (viewModelPriceGraphItems != null) {
                    priceGraphItems = viewModelPriceGraphItems.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData<String> viewModelCurrencySymbol = null;
                if (viewModel != null) {
                    viewModelCurrencySymbol = viewModel.getCurrencySymbol();
                }
                updateLiveDataRegistration(8, viewModelCurrencySymbol);

                if (viewModelCurrencySymbol != null) {
                    currencySymbol = viewModelCurrencySymbol.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData<String> viewModelEnergySubtitle = null;
                if (viewModel != null) {
                    viewModelEnergySubtitle = viewModel.getEnergySubtitle();
                }
                updateLiveDataRegistration(9, viewModelEnergySubtitle);

                if (viewModelEnergySubtitle != null) {
                    energySubtitleText = viewModelEnergySubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData<ConsumptionState> viewModelEnergyState = null;
                if (viewModel != null) {
                    viewModelEnergyState = viewModel.getEnergyState();
                }
                updateLiveDataRegistration(10, viewModelEnergyState);

                ConsumptionState energyState = null;
                if (viewModelEnergyState != null) {
                    energyState = viewModelEnergyState.getValue();
                }

                // Same rule as the price state: a null energy state makes all three energy
                // booleans false.
                energyStateNoData = energyState == ConsumptionState.NoData;
                energyStateLoading = energyState == ConsumptionState.Loading;
                energyStateReady = energyState == ConsumptionState.Ready;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<String> viewModelDurationText = null;
                if (viewModel != null) {
                    viewModelDurationText = viewModel.getDurationText();
                }
                updateLiveDataRegistration(11, viewModelDurationText);

                if (viewModelDurationText != null) {
                    durationText = viewModelDurationText.getValue();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData<String> viewModelStartDateText = null;
                if (viewModel != null) {
                    viewModelStartDateText = viewModel.getStartDateText();
                }
                updateLiveDataRegistration(12, viewModelStartDateText);

                if (viewModelStartDateText != null) {
                    startDateText = viewModelStartDateText.getValue();
                }
            }
        }
        // Views are written only after all values are read. The ready state shows or hides the bar
        // chart, its label and its value together, while the loader and no-data includes receive
        // the loading and no-data booleans.
        if ((dirtyFlags & 0x6400L) != 0) {
            ViewBinding.setViewVisible(this.energyBarChart, energyStateReady);
            ViewBinding.setViewVisible(this.energyReadyLabel, energyStateReady);
            this.energyLoader.setLoading(energyStateLoading);
            this.energyNoData.setLoading(energyStateNoData);
            ViewBinding.setViewVisible(this.energyReadyValue, energyStateReady);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // Chart data is applied separately from chart visibility, so a data change does not
            // rerun the visibility toggles and a state change does not reload data.
            ViewBinding.setChartData(this.energyBarChart, energyGraphData);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            ViewBinding.bindEnergyPriceChart(this.lineChart, priceGraphItems);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // energySubtitle is a base-class field (slot 7), updated only when bit 0x200 or a full
            // refresh applies.
            TextViewBindingAdapter.setText(this.energySubtitle, energySubtitleText);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.priceLoader.setLoading(priceStateLoading);
            this.priceNoData.setLoading(priceStateNoData);
            // The price container is shown only in the ready state, after the loader and no-data
            // includes have received their booleans.
            ViewBinding.setViewVisible(this.priceContainer, priceStateReady);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.currencyText, currencySymbol);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.transactionSavings, savingsText);
        }
        // The integer is passed straight to setVisibility, so it must be one of the View
        // visibility constants.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.transactionSavings.setVisibility(savingsTextVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.transactionCost, costText);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.transactionStartDate, startDateText);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // Text and visibility both come from the value read under the 0x6040 mask.
            TextViewBindingAdapter.setText(this.transactionStopDate, stopDateText);
            ViewBinding.setViewVisible(this.transactionStopDate, stopDateTextVisible);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.transactionDuration, durationText);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.transactionEnergy, energyText);
        }
        // The included bindings are flushed last, so any pending changes, such as those from the
        // setLoading calls above, are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.energyLoader);
        ViewDataBinding.executeBindingsOn(this.energyNoData);
        ViewDataBinding.executeBindingsOn(this.priceLoader);
        ViewDataBinding.executeBindingsOn(this.priceNoData);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any of the four included bindings also counts, because they are flushed
        // only from this binding's executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.energyLoader.hasPendingBindings()) {
            return true;
        }
        if (this.energyNoData.hasPendingBindings()) {
            return true;
        }
        if (this.priceLoader.hasPendingBindings()) {
            return true;
        }
        if (this.priceNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs 0x4000. That bit is part of every refresh mask, so any
            // bits it overwrites are refreshed anyway.
            mDirtyFlags = 0x4000L;
        }
        this.energyLoader.invalidateAll();
        this.energyNoData.invalidateAll();
        this.priceLoader.invalidateAll();
        this.priceNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted and forwarded to setViewModel, whose cast fails for any
        // other type. Other ids return false, so the caller can tell this layout has no such
        // variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((ChargingTransactionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field starts with every bit set, but the constructor's closing invalidateAll replaces
     * that with 0x4000 before the first pass. The mapping below ties each bit to its source.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.costText
        flag 1 (0x2L): viewModel.savingsText
        flag 2 (0x4L): viewModel.energyGraphData
        flag 3 (0x8L): viewModel.savingsTextVisibility
        flag 4 (0x10L): viewModel.priceState
        flag 5 (0x20L): viewModel.energyText
        flag 6 (0x40L): viewModel.stopDateText
        flag 7 (0x80L): viewModel.priceGraphItems
        flag 8 (0x100L): viewModel.currencySymbol
        flag 9 (0x200L): viewModel.energySubtitle
        flag 10 (0x400L): viewModel.energyState
        flag 11 (0x800L): viewModel.durationText
        flag 12 (0x1000L): viewModel.startDateText
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
