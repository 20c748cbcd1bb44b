/*
 * Keeps a member form and a MemberPageVM in step in both directions through the androidx data
 * binding runtime. Changes in the view model's LiveData and StateField objects reach onFieldChange
 * by slot number, and the handler for that slot marks one bit and asks for a rebind.
 * executeBindings then takes the bits, re-reads only what they cover, re-points the observer slots
 * at the current objects and writes only the matching views. User edits travel back through
 * InverseBindingListener callbacks into each field's value LiveData, which raises the matching bit
 * again. setVm raises bit 33 and invalidateAll raises bit 34; every read mask contains both bits,
 * so either one forces a full pass.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.mvvm.base.StateField;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ZalvadexEditTextBinding;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.model.api.enums.Gender;
import com.rey.material.widget.Button;

import java.util.ArrayList;

/**
 * Binds a MemberPageVM to the member page layout: five ZalvadexEditText fields, a gender spinner and
 * a row of buttons. Each piece of view-model state has a numbered observer slot and a matching
 * dirty bit. executeBindings reads only what the set bits cover and writes only views whose mask
 * matches.
 */
public class ActivityMemberPageBindingImpl extends ActivityMemberPageBinding
{

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseIntArray;

    /**
     * Both values stay null: the layout has no included layouts and no views that are found by id
     * alone, so mapBindings fills its 15 entries only from binding tags.
     */
    static
    {
        includedLayouts = null;
        sparseIntArray = null;
    }

    /**
     * Its visibility follows the visibility LiveData of vm.getLastNameField(), the same field that
     * secondNameEditText edits.
     */
    private final LinearLayout contactLayout;
    /**
     * Its visibility follows the visibility LiveData of vm.getPhoneField(), the field that
     * fifthNameEditText edits.
     */
    private final LinearLayout dateLayout;
    /**
     * Bound to no view-model state; the constructor only clears its tag.
     */
    private final LinearLayout rootLayout;
    // The views under the names this binding uses; each is a view that ActivityMemberPageBinding
    // also holds under its own name.
    private final LinearLayout firstNameLayout;
    /**
     * Edits vm.getFirstNameField(); text, enabled state, errors and focus handling all come from
     * that StateField.
     */
    private final ZalvadexEditText firstNameEditText;
    /**
     * Edits vm.getLastNameField(), through slots 13, 17, 26 and 27.
     */
    private final ZalvadexEditText secondNameEditText;
    /**
     * Edits vm.getEmailField(), through slots 10, 16, 25 and 29.
     */
    private final ZalvadexEditText thirdNameEditText;
    /**
     * Holds the same object as genderSpinner, so the visibility written here hides or shows the
     * spinner itself and not a separate wrapper.
     */
    private final View genderLayout;
    private final ValidatedSpinner genderSpinner;
    /**
     * Edits vm.getEmailConfirmField(), through slots 6, 12, 31 and 32.
     */
    private final ZalvadexEditText fourthNameEditText;
    /**
     * Edits vm.getPhoneField(), through slots 2, 4, 5, 9 and 20.
     */
    private final ZalvadexEditText fifthNameEditText;
    /**
     * Its visibility follows vm.getCardsVisibility(), and it is enabled only while
     * vm.getEditMode() is true.
     */
    private final Button firstButton;
    /**
     * Its visibility follows vm.getRemoveVisibility(), and it is enabled only while
     * vm.getEditMode() is true.
     */
    private final Button secondButton;
    /**
     * Its visibility follows vm.getApprovalVisibility() through slot 28.
     */
    private final LinearLayout buttonLayout;
    /**
     * Its visibility follows vm.getApprovalVisibility() through slot 24, and clicks go to
     * vm.resendInvitation through clickListener.
     */
    private final Button actionButton;

    /**
     * Created on the first pass that has a non-null view model, then reused on later passes, with
     * only its target vm replaced.
     */
    private OnClickListenerImpl clickListener;
    /**
     * Bits 0 to 32 match the observer slot of the same number, bit 33 means the view model was
     * replaced and bit 34 means a full invalidation. The starting value of -1 does not last,
     * because the constructor's invalidateAll overwrites it with bit 34 alone. Reads and writes
     * happen under the instance lock because observers may mark bits while a pass is running.
     */
    private long dirtyFlags = -1L;
    /**
     * Runs when the text in firstNameEditText changes and copies it into the first-name field's
     * value LiveData. That value is observed in slot 15, so the edit raises bit 15 and comes back
     * through setText. TextViewBindingAdapter.setText does nothing when the text is unchanged,
     * which stops the round trip from looping.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener()
    {

        @Override
        public void onChange()
        {
            String text = TextViewBindingAdapter.getTextString( ActivityMemberPageBindingImpl.this.firstNameEditText );
            MemberPageVM memberPageVM = ActivityMemberPageBindingImpl.this.viewModel;
            // A null view model, field or LiveData at any step drops the edit without error, so
            // typing before setVm changes nothing in the model.
            if ( memberPageVM != null )
            {
                StateField<String, Integer> field = memberPageVM.getFirstNameField();
                if ( field != null )
                {
                    MutableLiveData<String> data = field.getValueData();
                    if ( data != null )
                    {
                        // MutableLiveData.setValue must run on the main thread; text watcher
                        // callbacks run there.
                        data.setValue( text );
                    }
                }
            }
        }
    };
    /**
     * Copies fifthNameEditText's text into vm.getPhoneField()'s value LiveData, which slot 4
     * observes (bit 4, 16).
     */
    private InverseBindingListener fifthNameListener = new InverseBindingListener()
    {

        @Override
        public void onChange()
        {
            String text = TextViewBindingAdapter.getTextString( ActivityMemberPageBindingImpl.this.fifthNameEditText );
            MemberPageVM memberPageVM = ActivityMemberPageBindingImpl.this.viewModel;
            if ( memberPageVM != null )
            {
                StateField<String, Integer> field = memberPageVM.getPhoneField();
                if ( field != null )
                {
                    MutableLiveData<String> data = field.getValueData();
                    if ( data != null )
                    {
                        data.setValue( text );
                    }
                }
            }
        }
    };
    /**
     * Copies fourthNameEditText's text into vm.getEmailConfirmField()'s value LiveData, which slot
     * 31 observes (bit 31).
     */
    private InverseBindingListener fourthNameListener = new InverseBindingListener()
    {

        @Override
        public void onChange()
        {
            String text = TextViewBindingAdapter.getTextString( ActivityMemberPageBindingImpl.this.fourthNameEditText );
            MemberPageVM memberPageVM = ActivityMemberPageBindingImpl.this.viewModel;
            if ( memberPageVM != null )
            {
                StateField<String, Integer> field = memberPageVM.getEmailConfirmField();
                if ( field != null )
                {
                    MutableLiveData<String> data = field.getValueData();
                    if ( data != null )
                    {
                        data.setValue( text );
                    }
                }
            }
        }
    };
    /**
     * Copies the spinner's current selection into vm.getGenderField()'s value LiveData. That value
     * is observed in slot 30, so the new selection raises bit 30, and the pass re-applies the
     * options and selection through setSpinnerInitialSelection.
     */
    private InverseBindingListener genderListener = new InverseBindingListener()
    {

        @Override
        public void onChange()
        {
            Object selected = ValidatedSpinnerBinding.getSpinnerSelection( ActivityMemberPageBindingImpl.this.genderSpinner );
            MemberPageVM memberPageVM = ActivityMemberPageBindingImpl.this.viewModel;
            if ( memberPageVM != null )
            {
                StateField<Gender, Integer> field = memberPageVM.getGenderField();
                if ( field != null )
                {
                    MutableLiveData<Gender> data = field.getValueData();
                    if ( data != null )
                    {
                        // The selection must be a Gender or null, because the cast throws
                        // ClassCastException for any other type.
                        data.setValue( (Gender) selected );
                    }
                }
            }
        }
    };
    /**
     * Copies secondNameEditText's text into vm.getLastNameField()'s value LiveData, which slot 17
     * observes (bit 17, 131072).
     */
    private InverseBindingListener secondNameListener = new InverseBindingListener()
    {

        @Override
        public void onChange()
        {
            String text = TextViewBindingAdapter.getTextString( ActivityMemberPageBindingImpl.this.secondNameEditText );
            MemberPageVM memberPageVM = ActivityMemberPageBindingImpl.this.viewModel;
            if ( memberPageVM != null )
            {
                StateField<String, Integer> field = memberPageVM.getLastNameField();
                if ( field != null )
                {
                    MutableLiveData<String> data = field.getValueData();
                    if ( data != null )
                    {
                        data.setValue( text );
                    }
                }
            }
        }
    };
    /**
     * Copies thirdNameEditText's text into vm.getEmailField()'s value LiveData, which slot 10
     * observes (bit 10, 1024).
     */
    private InverseBindingListener thirdNameListener = new InverseBindingListener()
    {

        @Override
        public void onChange()
        {
            String text = TextViewBindingAdapter.getTextString( ActivityMemberPageBindingImpl.this.thirdNameEditText );
            MemberPageVM memberPageVM = ActivityMemberPageBindingImpl.this.viewModel;
            if ( memberPageVM != null )
            {
                StateField<String, Integer> field = memberPageVM.getEmailField();
                if ( field != null )
                {
                    MutableLiveData<String> data = field.getValueData();
                    if ( data != null )
                    {
                        data.setValue( text );
                    }
                }
            }
        }
    };

    public ActivityMemberPageBindingImpl( DataBindingComponent component,
            View view )
    {
        // mapBindings walks the inflated hierarchy and returns 15 views, indices 0 to 14, placed
        // by their binding tags; the private constructor picks from that array.
        this( component, view, ViewDataBinding.mapBindings( component, view, 15,
                includedLayouts, sparseIntArray ) );
    }

    private ActivityMemberPageBindingImpl( DataBindingComponent component, View view, Object[] views )
    {
        // The 33 is the number of observer slots, ids 0 to 32, one for each case in onFieldChange.
        // The superclass stores the array entries under its own field names.
        super( component, view, 33, (LinearLayout) views[7], (ZalvadexEditText) views[8], (ZalvadexEditText) views[6],
                (ZalvadexEditText) views[1], (LinearLayout) views[3], (ValidatedSpinner) views[4], (ZalvadexEditText) views[2],
                (ZalvadexEditText) views[10], (Button) views[14], (Button) views[12], (LinearLayout) views[11], (Button) views[13] );
        // The local fields copy the superclass fields, so each view can be reached under both
        // names. Both genderLayout and genderSpinner take genderField.
        firstNameLayout = formContainer;
        firstNameEditText = firstNameField;
        secondNameEditText = lastNameField;
        thirdNameEditText = emailField;
        genderLayout = genderField;
        genderSpinner = genderField;
        fourthNameEditText = emailFieldConfirm;
        fifthNameEditText = memberPhoneField;
        firstButton = editBtn;
        secondButton = removePendingBtn;
        buttonLayout = approvalsContainer;
        actionButton = approvalBtn;
        // Clears the binding tags that mapBindings used to find the views, so the views keep no
        // binding markers once they are bound.
        firstNameLayout.setTag( null );
        firstNameEditText.setTag( null );
        secondNameEditText.setTag( null );
        thirdNameEditText.setTag( null );
        genderLayout.setTag( null );
        genderSpinner.setTag( null );
        fourthNameEditText.setTag( null );
        fifthNameEditText.setTag( null );
        firstButton.setTag( null );
        secondButton.setTag( null );
        buttonLayout.setTag( null );
        actionButton.setTag( null );
        // Indices 0, 5 and 9 are views that only this class holds, and the superclass does not
        // take them.
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag( null );
        contactLayout = (LinearLayout) views[5];
        contactLayout.setTag( null );
        dateLayout = (LinearLayout) views[9];
        dateLayout.setTag( null );
        // Ties this binding to the root view so the runtime can find it from that view later.
        setRootTag( view );
        // Sets bit 34 and asks for the first pass, which also installs the text watchers and the
        // spinner listener.
        invalidateAll();
    }

    /**
     * Each handler below has the same shape. For field id 0, which the runtime reports for a
     * change to the whole observed object and always reports for LiveData, it sets its bit under
     * the lock and returns true so a rebind is scheduled. Any other id returns false and leaves
     * dirtyFlags alone. This one handles slot 22, vm.getEditMode(), with bit 22 (4194304), which
     * drives the enabled state of the three buttons.
     */
    private boolean onChangeEditMode( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 4194304L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, vm.getCardsVisibility(), sets bit 11 (2048), which re-reads that value and writes
     * firstButton's visibility.
     */
    private boolean onChangeCountValue( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 is the first-name StateField itself, and it sets bit 14 (16384). Every first-name
     * read mask holds this bit, so a change to the field object re-reads all four of its LiveData
     * and rebinds focus handling.
     */
    private boolean onChangeFirstNameField( StateField field, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 16384L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, the first-name value LiveData, sets bit 15 (32768); mask 0x60000c000 picks it up
     * and calls setText.
     */
    private boolean onChangeFirstNameValue( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 32768L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 21, the first-name enabled LiveData, sets bit 21 (2097152), which feeds
     * firstNameEditText.setEnabled.
     */
    private boolean onChangeVmEnabledFlag( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 2097152L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the first-name errors LiveData, sets bit 1 (2), which re-applies error messages on
     * firstNameEditText.
     */
    private boolean onChangeSpinnerItems( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, the first-name visibility LiveData, sets bit 3 (8), which writes firstNameLayout's
     * visibility.
     */
    private boolean onChangeFirstNameVisibility( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 27, the last-name StateField, sets bit 27 (134217728), which is in every last-name
     * mask, so all its values are re-read.
     */
    private boolean onChangeSecondNameField( StateField field, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 134217728L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17, the last-name value LiveData, sets bit 17 (131072), which leads to setText on
     * secondNameEditText.
     */
    private boolean onChangeSecondNameValue( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 131072L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13, the last-name enabled LiveData, sets bit 13 (8192).
     */
    private boolean onChangeSecondNameEnabled( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 8192L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 26, the last-name errors LiveData, sets bit 26 (67108864).
     */
    private boolean onChangeSecondNameErrors( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 67108864L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 23, the last-name visibility LiveData, sets bit 23 (8388608), which is applied to
     * contactLayout and not to the edit text.
     */
    private boolean onChangeSecondNameVisibility( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 8388608L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 29, the email StateField, sets bit 29 (536870912), which re-reads its value, enabled
     * state and errors.
     */
    private boolean onChangeThirdNameField( StateField field, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 536870912L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, the email value LiveData, sets bit 10 (1024).
     */
    private boolean onChangeThirdNameValue( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16, the email enabled LiveData, sets bit 16 (65536).
     */
    private boolean onChangeThirdNameEnabled( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 65536L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 25, the email errors LiveData, sets bit 25 (33554432).
     */
    private boolean onChangeThirdNameErrors( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 33554432L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18, the gender StateField, sets bit 18 (262144). This bit is in the gender options
     * mask, so replacing the field also re-applies the spinner selection.
     */
    private boolean onChangeGenderField( StateField field, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 262144L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 30, the gender value LiveData, sets bit 30 (1073741824). It shares its mask with the
     * options, because setSpinnerInitialSelection needs both.
     */
    private boolean onChangeGenderValue( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 1073741824L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, the gender enabled LiveData, sets bit 8 (256).
     */
    private boolean onChangeGenderEnabled( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, the gender visibility LiveData, sets bit 7 (128).
     */
    private boolean onChangeGenderVisibility( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 32, the email-confirm StateField, sets bit 32 (4294967296). This is the first bit past
     * the int range, so the constant and dirtyFlags must stay long.
     */
    private boolean onChangeFourthNameField( StateField field, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 4294967296L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 31, the email-confirm value LiveData, sets bit 31; 2147483648 is one past
     * Integer.MAX_VALUE, so it only fits as a long literal.
     */
    private boolean onChangeFourthNameValue( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 2147483648L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, the email-confirm enabled LiveData, sets bit 12 (4096).
     */
    private boolean onChangeFourthNameEnabled( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 4096L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, the email-confirm errors LiveData, sets bit 6 (64).
     */
    private boolean onChangeFourthNameErrors( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19, vm.getRemoveVisibility(), sets bit 19 (524288), which writes secondButton's
     * visibility.
     */
    private boolean onChangeMailVisibility( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 524288L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, the phone StateField, sets bit 2 (4), which appears in every phone mask, including
     * the bindFocusChange write on fifthNameEditText.
     */
    private boolean onChangeMemberIdField( StateField field, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, the phone value LiveData, sets bit 4 (16).
     */
    private boolean onChangeMemberIdValue( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, the phone enabled LiveData, sets bit 9 (512).
     */
    private boolean onChangeMemberIdEnabled( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20, the phone errors LiveData, sets bit 20 (1048576).
     */
    private boolean onChangeMemberIdErrors( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 1048576L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the phone visibility LiveData, sets bit 5 (32), which is written to dateLayout.
     */
    private boolean onChangeMemberIdVisibility( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 28 watches vm.getApprovalVisibility() and sets bit 28 (268435456), which controls
     * buttonLayout. Slot 24 watches the same LiveData for actionButton, and each slot registers
     * its own observer, so one change marks both bits.
     */
    private boolean onChangeDateVisibility( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 268435456L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 24, vm.getApprovalVisibility(), sets bit 24 (16777216), which writes actionButton's
     * visibility.
     */
    private boolean onChangeButtonVisibility( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 16777216L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, vm.getGenderOptions(), sets bit 0 (1). For example, a new options list gives flags
     * 1, which passes the gender options mask 0x640040001 and the gender group mask 0x640040181
     * but not the visibility or enabled masks, so only the spinner selection is rewritten.
     */
    private boolean onChangeGenderOptions( MutableLiveData data, int fieldId )
    {
        if ( fieldId == 0 )
        {
            synchronized ( this )
            {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The runtime calls this with the slot number as id and the reported field id as value. The
     * result decides whether a rebind is requested, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange( int id, Object localFieldObj, int value )
    {
        // The case order has no meaning; each case casts to the type that its slot was registered
        // with in executeBindings.
        switch ( id )
        {
        case 22:
            return onChangeEditMode( (MutableLiveData) localFieldObj, value );
        case 27:
            return onChangeSecondNameField( (StateField) localFieldObj, value );
        case 18:
            return onChangeGenderField( (StateField) localFieldObj, value );
        case 14:
            return onChangeFirstNameField( (StateField) localFieldObj, value );
        case 7:
            return onChangeGenderVisibility( (MutableLiveData) localFieldObj, value );
        case 3:
            return onChangeFirstNameVisibility( (MutableLiveData) localFieldObj, value );
        case 28:
            return onChangeDateVisibility( (MutableLiveData) localFieldObj, value );
        case 5:
            return onChangeMemberIdVisibility( (MutableLiveData) localFieldObj, value );
        case 23:
            return onChangeSecondNameVisibility( (MutableLiveData) localFieldObj, value );
        case 19:
            return onChangeMailVisibility( (MutableLiveData) localFieldObj, value );
        case 17:
            return onChangeSecondNameValue( (MutableLiveData) localFieldObj, value );
        case 15:
            return onChangeFirstNameValue( (MutableLiveData) localFieldObj, value );
        case 11:
            return onChangeCountValue( (MutableLiveData) localFieldObj, value );
        case 10:
            return onChangeThirdNameValue( (MutableLiveData) localFieldObj, value );
        case 4:
            return onChangeMemberIdValue( (MutableLiveData) localFieldObj, value );
        case 31:
            return onChangeFourthNameValue( (MutableLiveData) localFieldObj, value );
        case 0:
            return onChangeGenderOptions( (MutableLiveData) localFieldObj, value );
        case 30:
            return onChangeGenderValue( (MutableLiveData) localFieldObj, value );
        case 1:
            return onChangeSpinnerItems( (MutableLiveData) localFieldObj, value );
        case 20:
            return onChangeMemberIdErrors( (MutableLiveData) localFieldObj, value );
        case 2:
            return onChangeMemberIdField( (StateField) localFieldObj, value );
        case 21:
            return onChangeVmEnabledFlag( (MutableLiveData) localFieldObj, value );
        case 26:
            return onChangeSecondNameErrors( (MutableLiveData) localFieldObj, value );
        case 13:
            return onChangeSecondNameEnabled( (MutableLiveData) localFieldObj, value );
        case 9:
            return onChangeMemberIdEnabled( (MutableLiveData) localFieldObj, value );
        case 6:
            return onChangeFourthNameErrors( (MutableLiveData) localFieldObj, value );
        case 25:
            return onChangeThirdNameErrors( (MutableLiveData) localFieldObj, value );
        case 12:
            return onChangeFourthNameEnabled( (MutableLiveData) localFieldObj, value );
        case 24:
            return onChangeButtonVisibility( (MutableLiveData) localFieldObj, value );
        case 16:
            return onChangeThirdNameEnabled( (MutableLiveData) localFieldObj, value );
        case 29:
            return onChangeThirdNameField( (StateField) localFieldObj, value );
        case 8:
            return onChangeGenderEnabled( (MutableLiveData) localFieldObj, value );
        case 32:
            return onChangeFourthNameField( (StateField) localFieldObj, value );
        }
        return false;
    }

    /**
     * The pass runs in two phases. The first reads view-model state into locals and re-registers
     * slots under read masks; the second writes views under write masks. Each write mask is a
     * subset of the read mask that fills its local, so the null, 0 and false placeholders used
     * when a group is skipped are never written to a view.
     */
    @Override
    protected void executeBindings()
    {
        long flags;
        // Taking and clearing the bits under the lock lets changes that arrive during the pass set
        // new bits for the next pass instead of being lost.
        synchronized ( this )
        {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The view model is read once, so one pass uses a single view model throughout even if
        // setVm runs concurrently.
        MemberPageVM vm = viewModel;
        int firstButtonVisibility;
        int fifthNameVisibility;
        boolean fifthNameEnabled;
        String fifthNameValue;
        ArrayList firstNameErrors;
        OnClickListenerImpl vmClickListener;
        boolean fourthNameEnabled;
        int firstNameVisibility;
        String firstNameValue;
        int secondButtonVisibility;
        int actionButtonVisibility;
        boolean genderEnabled;
        boolean secondNameEnabled;
        int secondNameVisibility;
        int buttonLayoutVisibility;
        StateField<String, Integer> secondNameField;
        StateField<String, Integer> fourthNameField;
        String fourthNameValue;
        ArrayList fifthNameErrors;
        StateField<String, Integer> firstNameField;
        boolean firstNameEnabled;
        int genderVisibility;
        ArrayList secondNameErrors;
        String thirdNameValue;
        boolean thirdNameEnabled;
        ArrayList fourthNameErrors;
        ArrayList thirdNameErrors;
        ArrayList genderOptions;
        Gender genderValue;
        StateField<String, Integer> fifthNameField;
        String secondNameValue;
        StateField<String, Integer> thirdNameField;
        boolean editMode;
        // 0x7ffffffff covers bits 0 to 34. With nothing pending, every local gets its placeholder
        // in the else branch and no write below runs.
        if ( ( 0x7ffffffffL & flags ) != 0L )
        {
            // Holds bits 34, 33, 30, 18 and 0 and is kept in a local because the gender value read
            // further down reuses it.
            long genderItemsFlags = flags & 0x640040001L;
            if ( genderItemsFlags != 0L )
            {
                LiveData data;
                if ( vm != null )
                {
                    data = vm.getGenderOptions();
                } else
                {
                    data = null;
                }
                // Points slot 0 at the current options LiveData. Passing null removes any earlier
                // observer, so an old view model's options stop notifying.
                updateLiveDataRegistration( 0, data );
                if ( data != null )
                {
                    genderOptions = (ArrayList) data.getValue();
                } else
                {
                    genderOptions = null;
                }
            } else
            {
                genderOptions = null;
            }
            // The phone group reads vm.getPhoneField() once and then reads only the LiveData whose
            // bits are set.
            if ( ( flags & 0x600100234L ) != 0L )
            {
                if ( vm != null )
                {
                    fifthNameField = vm.getPhoneField();
                } else
                {
                    fifthNameField = null;
                }
                // Re-registering slot 2 on each pass follows the view model when it swaps in a new
                // field object; the observer on the old object is dropped.
                updateRegistration( 2, fifthNameField );
                if ( ( flags & 0x600000014L ) != 0L )
                {
                    LiveData data;
                    if ( fifthNameField != null )
                    {
                        data = fifthNameField.getValueData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 4, data );
                    if ( data != null )
                    {
                        fifthNameValue = (String) data.getValue();
                    } else
                    {
                        fifthNameValue = null;
                    }
                } else
                {
                    fifthNameValue = null;
                }
                if ( ( flags & 0x600000024L ) != 0L )
                {
                    LiveData data;
                    if ( fifthNameField != null )
                    {
                        data = fifthNameField.getVisibilityData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 5, data );
                    // safeUnbox turns a missing value into 0, so a null LiveData or null value
                    // yields 0, which is View.VISIBLE.
                    fifthNameVisibility = ViewDataBinding.safeUnbox( data != null ? (Integer) data.getValue() : null );
                } else
                {
                    fifthNameVisibility = 0;
                }
                if ( ( flags & 0x600000204L ) != 0L )
                {
                    LiveData data;
                    if ( fifthNameField != null )
                    {
                        data = fifthNameField.getEnabledData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 9, data );
                    fifthNameEnabled = ViewDataBinding.safeUnbox( data != null ? (Boolean) data.getValue() : null );
                } else
                {
                    fifthNameEnabled = false;
                }
                if ( ( flags & 0x600100004L ) != 0L )
                {
                    LiveData data;
                    if ( fifthNameField != null )
                    {
                        data = fifthNameField.getErrors();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 20, data );
                    if ( data != null )
                    {
                        fifthNameErrors = (ArrayList) data.getValue();
                    } else
                    {
                        fifthNameErrors = null;
                    }
                } else
                {
                    fifthNameErrors = null;
                }
            } else
            {
                fifthNameField = null;
                fifthNameErrors = null;
                fifthNameVisibility = 0;
                fifthNameEnabled = false;
                fifthNameValue = null;
            }
            // The cards visibility is read straight from the view model, with no StateField in
            // between.
            if ( ( flags & 0x600000800L ) != 0L )
            {
                LiveData data;
                if ( vm != null )
                {
                    data = vm.getCardsVisibility();
                } else
                {
                    data = null;
                }
                updateLiveDataRegistration( 11, data );
                firstButtonVisibility = ViewDataBinding.safeUnbox( data != null ? (Integer) data.getValue() : null );
            } else
            {
                firstButtonVisibility = 0;
            }
            // Same pattern as the phone group: mask 0x60020c00a is the union of bits 1, 3, 14, 15
            // and 21 plus bits 33 and 34.
            if ( ( flags & 0x60020c00aL ) != 0L )
            {
                if ( vm != null )
                {
                    firstNameField = vm.getFirstNameField();
                } else
                {
                    firstNameField = null;
                }
                updateRegistration( 14, firstNameField );
                if ( ( flags & 0x600004002L ) != 0L )
                {
                    LiveData data;
                    if ( firstNameField != null )
                    {
                        data = firstNameField.getErrors();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 1, data );
                    if ( data != null )
                    {
                        firstNameErrors = (ArrayList) data.getValue();
                    } else
                    {
                        firstNameErrors = null;
                    }
                } else
                {
                    firstNameErrors = null;
                }
                if ( ( flags & 0x600004008L ) != 0L )
                {
                    LiveData data;
                    if ( firstNameField != null )
                    {
                        data = firstNameField.getVisibilityData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 3, data );
                    firstNameVisibility = ViewDataBinding.safeUnbox( data != null ? (Integer) data.getValue() : null );
                } else
                {
                    firstNameVisibility = 0;
                }
                if ( ( flags & 0x60000c000L ) != 0L )
                {
                    LiveData data;
                    if ( firstNameField != null )
                    {
                        data = firstNameField.getValueData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 15, data );
                    if ( data != null )
                    {
                        firstNameValue = (String) data.getValue();
                    } else
                    {
                        firstNameValue = null;
                    }
                } else
                {
                    firstNameValue = null;
                }
                if ( ( flags & 0x600204000L ) != 0L )
                {
                    LiveData data;
                    if ( firstNameField != null )
                    {
                        data = firstNameField.getEnabledData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 21, data );
                    firstNameEnabled = ViewDataBinding.safeUnbox( data != null ? (Boolean) data.getValue() : null );
                } else
                {
                    firstNameEnabled = false;
                }
            } else
            {
                firstNameEnabled = false;
                firstNameValue = null;
                firstNameField = null;
                firstNameErrors = null;
                firstNameVisibility = 0;
            }
            // Runs only for a full pass, bits 33 or 34. With a null view model the listener local
            // is null and actionButton loses its click listener.
            if ( ( flags & 0x600000000L ) != 0L && vm != null )
            {
                OnClickListenerImpl onClickListenerImpl = clickListener;
                if ( onClickListenerImpl == null )
                {
                    onClickListenerImpl = new OnClickListenerImpl();
                    clickListener = onClickListenerImpl;
                }
                // setValue returns the listener itself for a non-null view model, and the same
                // instance is kept across passes.
                vmClickListener = onClickListenerImpl.setValue( vm );
            } else
            {
                vmClickListener = null;
            }
            // The gender group mask adds bits 7 and 8 to the options mask, so visibility and
            // enabled state are read only when they or the field change.
            if ( ( flags & 0x640040181L ) != 0L )
            {
                StateField<Gender, Integer> genderField;
                if ( vm != null )
                {
                    genderField = vm.getGenderField();
                } else
                {
                    genderField = null;
                }
                updateRegistration( 18, genderField );
                if ( ( flags & 0x600040080L ) != 0L )
                {
                    LiveData data;
                    if ( genderField != null )
                    {
                        data = genderField.getVisibilityData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 7, data );
                    genderVisibility = ViewDataBinding.safeUnbox( data != null ? (Integer) data.getValue() : null );
                } else
                {
                    genderVisibility = 0;
                }
                if ( ( flags & 0x600040100L ) != 0L )
                {
                    LiveData data;
                    if ( genderField != null )
                    {
                        data = genderField.getEnabledData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 8, data );
                    genderEnabled = ViewDataBinding.safeUnbox( data != null ? (Boolean) data.getValue() : null );
                } else
                {
                    genderEnabled = false;
                }
                // The value shares genderItemsFlags with the options, so both reach
                // setSpinnerInitialSelection from the same pass.
                if ( genderItemsFlags != 0L )
                {
                    LiveData data;
                    if ( genderField != null )
                    {
                        data = genderField.getValueData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 30, data );
                    if ( data != null )
                    {
                        genderValue = (Gender) data.getValue();
                    } else
                    {
                        genderValue = null;
                    }
                } else
                {
                    genderValue = null;
                }
            } else
            {
                genderValue = null;
                genderVisibility = 0;
                genderEnabled = false;
            }
            // Feeds secondButton's visibility.
            if ( ( flags & 0x600080000L ) != 0L )
            {
                LiveData data;
                if ( vm != null )
                {
                    data = vm.getRemoveVisibility();
                } else
                {
                    data = null;
                }
                updateLiveDataRegistration( 19, data );
                secondButtonVisibility = ViewDataBinding.safeUnbox( data != null ? (Integer) data.getValue() : null );
            } else
            {
                secondButtonVisibility = 0;
            }
            // A missing edit-mode value unboxes to false, which disables all three buttons.
            if ( ( flags & 0x600400000L ) != 0L )
            {
                LiveData data;
                if ( vm != null )
                {
                    data = vm.getEditMode();
                } else
                {
                    data = null;
                }
                updateLiveDataRegistration( 22, data );
                editMode = ViewDataBinding.safeUnbox( data != null ? (Boolean) data.getValue() : null );
            } else
            {
                editMode = false;
            }
            // First of two reads of vm.getApprovalVisibility(); this one registers slot 24 for
            // actionButton.
            if ( ( flags & 0x601000000L ) != 0L )
            {
                LiveData data;
                if ( vm != null )
                {
                    data = vm.getApprovalVisibility();
                } else
                {
                    data = null;
                }
                updateLiveDataRegistration( 24, data );
                actionButtonVisibility = ViewDataBinding.safeUnbox( data != null ? (Integer) data.getValue() : null );
            } else
            {
                actionButtonVisibility = 0;
            }
            // The last-name group's mask unites bits 13, 17, 23, 26 and 27.
            if ( ( flags & 0x60c822000L ) != 0L )
            {
                if ( vm != null )
                {
                    secondNameField = vm.getLastNameField();
                } else
                {
                    secondNameField = null;
                }
                updateRegistration( 27, secondNameField );
                if ( ( flags & 0x608002000L ) != 0L )
                {
                    LiveData data;
                    if ( secondNameField != null )
                    {
                        data = secondNameField.getEnabledData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 13, data );
                    secondNameEnabled = ViewDataBinding.safeUnbox( data != null ? (Boolean) data.getValue() : null );
                } else
                {
                    secondNameEnabled = false;
                }
                if ( ( flags & 0x608020000L ) != 0L )
                {
                    LiveData data;
                    if ( secondNameField != null )
                    {
                        data = secondNameField.getValueData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 17, data );
                    if ( data != null )
                    {
                        secondNameValue = (String) data.getValue();
                    } else
                    {
                        secondNameValue = null;
                    }
                } else
                {
                    secondNameValue = null;
                }
                if ( ( flags & 0x608800000L ) != 0L )
                {
                    LiveData data;
                    if ( secondNameField != null )
                    {
                        data = secondNameField.getVisibilityData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 23, data );
                    secondNameVisibility = ViewDataBinding.safeUnbox( data != null ? (Integer) data.getValue() : null );
                } else
                {
                    secondNameVisibility = 0;
                }
                if ( ( flags & 0x60c000000L ) != 0L )
                {
                    LiveData data;
                    if ( secondNameField != null )
                    {
                        data = secondNameField.getErrors();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 26, data );
                    if ( data != null )
                    {
                        secondNameErrors = (ArrayList) data.getValue();
                    } else
                    {
                        secondNameErrors = null;
                    }
                } else
                {
                    secondNameErrors = null;
                }
            } else
            {
                secondNameErrors = null;
                secondNameField = null;
                secondNameEnabled = false;
                secondNameValue = null;
                secondNameVisibility = 0;
            }
            // Second read of the same approval LiveData, registered in slot 28 for buttonLayout.
            if ( ( flags & 0x610000000L ) != 0L )
            {
                LiveData data;
                if ( vm != null )
                {
                    data = vm.getApprovalVisibility();
                } else
                {
                    data = null;
                }
                updateLiveDataRegistration( 28, data );
                buttonLayoutVisibility = ViewDataBinding.safeUnbox( data != null ? (Integer) data.getValue() : null );
            } else
            {
                buttonLayoutVisibility = 0;
            }
            // The email group's mask unites bits 10, 16, 25 and 29.
            if ( ( flags & 0x622010400L ) != 0L )
            {
                if ( vm != null )
                {
                    thirdNameField = vm.getEmailField();
                } else
                {
                    thirdNameField = null;
                }
                updateRegistration( 29, thirdNameField );
                if ( ( flags & 0x620000400L ) != 0L )
                {
                    LiveData data;
                    if ( thirdNameField != null )
                    {
                        data = thirdNameField.getValueData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 10, data );
                    if ( data != null )
                    {
                        thirdNameValue = (String) data.getValue();
                    } else
                    {
                        thirdNameValue = null;
                    }
                } else
                {
                    thirdNameValue = null;
                }
                if ( ( flags & 0x620010000L ) != 0L )
                {
                    LiveData data;
                    if ( thirdNameField != null )
                    {
                        data = thirdNameField.getEnabledData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 16, data );
                    thirdNameEnabled = ViewDataBinding.safeUnbox( data != null ? (Boolean) data.getValue() : null );
                } else
                {
                    thirdNameEnabled = false;
                }
                if ( ( flags & 0x622000000L ) != 0L )
                {
                    LiveData data;
                    if ( thirdNameField != null )
                    {
                        data = thirdNameField.getErrors();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 25, data );
                    if ( data != null )
                    {
                        thirdNameErrors = (ArrayList) data.getValue();
                    } else
                    {
                        thirdNameErrors = null;
                    }
                } else
                {
                    thirdNameErrors = null;
                }
            } else
            {
                thirdNameErrors = null;
                thirdNameField = null;
                thirdNameValue = null;
                thirdNameEnabled = false;
            }
            // The email-confirm group's mask includes bit 32, the field, and bit 31, the value.
            // They sit next to bits 33 and 34, which is why the constants start at 0x7 and 0x78.
            if ( ( flags & 0x780001040L ) != 0L )
            {
                if ( vm != null )
                {
                    fourthNameField = vm.getEmailConfirmField();
                } else
                {
                    fourthNameField = null;
                }
                updateRegistration( 32, fourthNameField );
                if ( ( flags & 0x700000040L ) != 0L )
                {
                    LiveData data;
                    if ( fourthNameField != null )
                    {
                        data = fourthNameField.getErrors();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 6, data );
                    if ( data != null )
                    {
                        fourthNameErrors = (ArrayList) data.getValue();
                    } else
                    {
                        fourthNameErrors = null;
                    }
                } else
                {
                    fourthNameErrors = null;
                }
                if ( ( flags & 0x700001000L ) != 0L )
                {
                    LiveData data;
                    if ( fourthNameField != null )
                    {
                        data = fourthNameField.getEnabledData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 12, data );
                    fourthNameEnabled = ViewDataBinding.safeUnbox( data != null ? (Boolean) data.getValue() : null );
                } else
                {
                    fourthNameEnabled = false;
                }
                // 0x780000000 holds bits 31 to 34, so the value is re-read when it changes, when
                // its field changes or on a full pass.
                if ( ( 0x780000000L & flags ) != 0L )
                {
                    LiveData data;
                    if ( fourthNameField != null )
                    {
                        data = fourthNameField.getValueData();
                    } else
                    {
                        data = null;
                    }
                    updateLiveDataRegistration( 31, data );
                    if ( data != null )
                    {
                        fourthNameValue = (String) data.getValue();
                    } else
                    {
                        fourthNameValue = null;
                    }
                } else
                {
                    fourthNameValue = null;
                }
            } else
            {
                fourthNameField = null;
                fourthNameValue = null;
                fourthNameEnabled = false;
                fourthNameErrors = null;
            }
        } else
        {
            // Placeholders for a pass with nothing to do; none of them reach a view, because every
            // write below needs a bit that is clear here.
            thirdNameEnabled = false;
            secondNameErrors = null;
            thirdNameErrors = null;
            firstNameField = null;
            secondNameValue = null;
            thirdNameValue = null;
            firstNameValue = null;
            secondNameField = null;
            thirdNameField = null;
            firstNameErrors = null;
            firstNameEnabled = false;
            secondNameEnabled = false;
            firstNameVisibility = 0;
            fifthNameField = null;
            fifthNameErrors = null;
            fourthNameField = null;
            fourthNameErrors = null;
            fourthNameValue = null;
            genderValue = null;
            genderOptions = null;
            genderEnabled = false;
            genderVisibility = 0;
            fourthNameEnabled = false;
            fifthNameEnabled = false;
            fifthNameValue = null;
            editMode = false;
            firstButtonVisibility = 0;
            secondButtonVisibility = 0;
            buttonLayoutVisibility = 0;
            actionButtonVisibility = 0;
            secondNameVisibility = 0;
            fifthNameVisibility = 0;
            vmClickListener = null;
        }
        // From here on each view is written only if its own mask matches, so one changed LiveData
        // touches only the views that depend on it.
        if ( ( flags & 0x600004008L ) != 0L )
        {
            firstNameLayout.setVisibility( firstNameVisibility );
        }
        if ( ( flags & 0x600204000L ) != 0L )
        {
            firstNameEditText.setEnabled( firstNameEnabled );
        }
        if ( ( flags & 0x60000c000L ) != 0L )
        {
            // For example, typing into the first name raises bit 15: flags 0x8000 passes this mask
            // and the read mask 0x60020c00a but not the errors mask 0x600004002, so only the text
            // is written.
            TextViewBindingAdapter.setText( firstNameEditText, firstNameValue );
        }
        if ( ( flags & 0x600004002L ) != 0L )
        {
            ZalvadexEditTextBinding.setErrorMessages( firstNameEditText, firstNameErrors );
        }
        if ( ( flags & 0x600004000L ) != 0L )
        {
            // Reapplied when the first-name StateField changes or on a full pass, so focus
            // handling always uses the current field object.
            ZalvadexEditTextBinding.bindFocusChange( firstNameEditText, firstNameField );
        }
        // Needs bit 34 alone, so the watchers and the spinner listener are installed by
        // invalidateAll and not again by setVm. The listeners look up the view model when they
        // run, so they keep working after it is replaced.
        if ( ( flags & 0x400000000L ) != 0L )
        {
            TextViewBindingAdapter.setTextWatcher( firstNameEditText, null, null, null, firstNameListener );
            TextViewBindingAdapter.setTextWatcher( secondNameEditText, null, null, null, secondNameListener );
            TextViewBindingAdapter.setTextWatcher( thirdNameEditText, null, null, null, thirdNameListener );
            ValidatedSpinnerBinding.setInverseListener( genderSpinner, genderListener );
            TextViewBindingAdapter.setTextWatcher( fourthNameEditText, null, null, null, fourthNameListener );
            TextViewBindingAdapter.setTextWatcher( fifthNameEditText, null, null, null, fifthNameListener );
        }
        if ( ( flags & 0x608002000L ) != 0L )
        {
            secondNameEditText.setEnabled( secondNameEnabled );
        }
        if ( ( flags & 0x608020000L ) != 0L )
        {
            TextViewBindingAdapter.setText( secondNameEditText, secondNameValue );
        }
        if ( ( flags & 0x60c000000L ) != 0L )
        {
            ZalvadexEditTextBinding.setErrorMessages( secondNameEditText, secondNameErrors );
        }
        if ( ( flags & 0x608000000L ) != 0L )
        {
            ZalvadexEditTextBinding.bindFocusChange( secondNameEditText, secondNameField );
        }
        if ( ( flags & 0x620010000L ) != 0L )
        {
            thirdNameEditText.setEnabled( thirdNameEnabled );
        }
        if ( ( flags & 0x620000400L ) != 0L )
        {
            TextViewBindingAdapter.setText( thirdNameEditText, thirdNameValue );
        }
        if ( ( flags & 0x622000000L ) != 0L )
        {
            ZalvadexEditTextBinding.setErrorMessages( thirdNameEditText, thirdNameErrors );
        }
        if ( ( flags & 0x620000000L ) != 0L )
        {
            ZalvadexEditTextBinding.bindFocusChange( thirdNameEditText, thirdNameField );
        }
        // genderLayout and genderSpinner are one view, so this and the next write act on the same
        // spinner.
        if ( ( flags & 0x600040080L ) != 0L )
        {
            genderLayout.setVisibility( genderVisibility );
        }
        if ( ( flags & 0x600040100L ) != 0L )
        {
            genderSpinner.setEnabled( genderEnabled );
        }
        // Options and value are applied together; the value is chosen from the current list.
        if ( ( flags & 0x640040001L ) != 0L )
        {
            ValidatedSpinnerBinding.setSpinnerInitialSelection( genderSpinner, genderOptions, genderValue );
        }
        if ( ( flags & 0x700001000L ) != 0L )
        {
            fourthNameEditText.setEnabled( fourthNameEnabled );
        }
        if ( ( flags & 0x780000000L ) != 0L )
        {
            TextViewBindingAdapter.setText( fourthNameEditText, fourthNameValue );
        }
        if ( ( flags & 0x700000040L ) != 0L )
        {
            ZalvadexEditTextBinding.setErrorMessages( fourthNameEditText, fourthNameErrors );
        }
        if ( ( flags & 0x700000000L ) != 0L )
        {
            ZalvadexEditTextBinding.bindFocusChange( fourthNameEditText, fourthNameField );
        }
        if ( ( flags & 0x600000204L ) != 0L )
        {
            fifthNameEditText.setEnabled( fifthNameEnabled );
        }
        if ( ( flags & 0x600000014L ) != 0L )
        {
            TextViewBindingAdapter.setText( fifthNameEditText, fifthNameValue );
        }
        if ( ( flags & 0x600100004L ) != 0L )
        {
            ZalvadexEditTextBinding.setErrorMessages( fifthNameEditText, fifthNameErrors );
        }
        if ( ( flags & 0x600000004L ) != 0L )
        {
            ZalvadexEditTextBinding.bindFocusChange( fifthNameEditText, fifthNameField );
        }
        // Edit mode enables or disables firstButton, secondButton and actionButton together.
        if ( ( flags & 0x600400000L ) != 0L )
        {
            firstButton.setEnabled( editMode );
            secondButton.setEnabled( editMode );
            actionButton.setEnabled( editMode );
        }
        if ( ( flags & 0x600000800L ) != 0L )
        {
            firstButton.setVisibility( firstButtonVisibility );
        }
        if ( ( flags & 0x600080000L ) != 0L )
        {
            secondButton.setVisibility( secondButtonVisibility );
        }
        // Driven by slot 28, although it shows the same approval LiveData that slot 24 uses for
        // actionButton.
        if ( ( flags & 0x610000000L ) != 0L )
        {
            buttonLayout.setVisibility( buttonLayoutVisibility );
        }
        // Written on full passes only, so a later change to the view model's state never replaces
        // the listener.
        if ( ( flags & 0x600000000L ) != 0L )
        {
            actionButton.setOnClickListener( vmClickListener );
        }
        if ( ( flags & 0x601000000L ) != 0L )
        {
            actionButton.setVisibility( actionButtonVisibility );
        }
        // contactLayout shows or hides with the last-name field's visibility value.
        if ( ( flags & 0x608800000L ) != 0L )
        {
            contactLayout.setVisibility( secondNameVisibility );
        }
        if ( ( flags & 0x600000024L ) != 0L )
        {
            // dateLayout shows or hides with the phone field's visibility value.
            dateLayout.setVisibility( fifthNameVisibility );
        }
    }

    /**
     * Variable id 4 goes to setVm, and the cast throws for anything but a MemberPageVM or null.
     * Any other id returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable( int variableId, Object variable )
    {
        boolean handled = true;
        if ( 4 == variableId )
        {
            setVm( (MemberPageVM) variable );
            return handled;
        }
        handled = false;
        return handled;
    }

    /**
     * True while any bit is set, including bit 34 from invalidateAll before the first pass has
     * run.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized ( this )
        {
            if ( dirtyFlags != 0L )
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the bits instead of OR-ing into them. Bit 34 is in every read and write mask, so
     * the next pass redoes everything and also installs the listeners.
     */
    @Override
    public void invalidateAll()
    {
        synchronized ( this )
        {
            dirtyFlags = 0x400000000L;
        }
        requestRebind();
    }

    /**
     * Stores the view model before marking bit 33, so a pass that sees the bit also reads the new
     * view model. A null view model is allowed, and it clears every bound value to its
     * placeholder.
     */
    public void setVm( MemberPageVM memberPageVM )
    {
        viewModel = memberPageVM;
        synchronized ( this )
        {
            dirtyFlags |= 0x200000000L;

        }
        // Uses the same id 4 that setVariable accepts, telling property observers of this binding
        // that the view model changed.
        notifyPropertyChanged( 4 );
        super.requestRebind();
    }

    /**
     * Forwards clicks to the current view model. executeBindings keeps one instance and calls
     * setValue on each full pass with a non-null view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener
    {

        private MemberPageVM vm;

        /**
         * Returns null for a null view model, so setOnClickListener then clears the listener
         * instead of attaching one with no target.
         */
        public OnClickListenerImpl setValue( MemberPageVM memberPageVM )
        {
            vm = memberPageVM;
            return memberPageVM == null ? null : this;
        }

        @Override
        public void onClick( View view )
        {
            // Passes the clicked view along, and vm is non-null here because the instance is only
            // attached after setValue returned it.
            vm.resendInvitation( view );
        }
    }

}
