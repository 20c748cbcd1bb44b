package com.zalvadex.mobile.android.core.utils.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * ZalvadexEmail fields always pass. The annotation marks the field that ZalvadexConfirmEmailRule
 * compares against.
 */
public class ZalvadexEmailRule extends AnnotationRule<ZalvadexEmail, String>{

	protected ZalvadexEmailRule(final ZalvadexEmail enteredAnnotation) {
		super(enteredAnnotation);
	}

	// Accepts every value.
	@Override
	public boolean isValid(String enteredValue) {
		return true;
	}
}
