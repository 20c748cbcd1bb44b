package com.zalvadex.mobile.android.core.utils.validation;

import android.view.View;

import com.mobsandgeeks.saripaar.ContextualAnnotationRule;
import com.mobsandgeeks.saripaar.ValidationContext;

import java.util.List;

/**
 * Checks that the entered value equals the value of the single view annotated with {@link ZalvadexEmail}.
 */
public class ZalvadexConfirmEmailRule extends ContextualAnnotationRule<ZalvadexConfirmEmail, String> {
	/**
	 * Exactly one view must carry ZalvadexEmail. Zero or several throw IllegalStateException on
	 * every validation.
	 */
	private Class<ZalvadexEmail> mSourceClass = ZalvadexEmail.class;

	private Class<ZalvadexConfirmEmail> mConfirmClass;
	
	protected ZalvadexConfirmEmailRule(final ValidationContext context,
			final ZalvadexConfirmEmail enteredAnnotation) {
		super(context, enteredAnnotation);
		// Used only to name the confirm annotation in the error message.
		mConfirmClass = (Class<ZalvadexConfirmEmail>) enteredAnnotation.annotationType();
	}

	@Override
	public boolean isValid(String enteredValue) {
		//get views which rule is applied to
		List<View> views = mValidationContext.getAnnotatedViews(mSourceClass);
		
		int annotatedViewsCount = views.size();
		String errorMsg;
		if (annotatedViewsCount == 0) {
			//There should be one!
			errorMsg = String.format(
                    "You should have a view annotated with '%s' to use '%s'.", 
                	mSourceClass.getName(), mConfirmClass.getName());
            throw new IllegalStateException(errorMsg);
		} else if (annotatedViewsCount > 1){
			//We can't compare to more than one view
			errorMsg = String.format(
                    "More than 1 field annotated with '%s'.", 
                	mSourceClass.getName());
            throw new IllegalStateException(errorMsg);
		}

		View sourceView = views.get(0);
		Object compareValue = mValidationContext.getData(
				sourceView, mSourceClass);
		
		// Exact String.equals, so case and spaces must match. A null enteredValue throws.
		return enteredValue.equals(compareValue);
	}

}
