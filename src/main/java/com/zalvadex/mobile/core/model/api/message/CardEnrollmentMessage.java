/*
 * A serializable card-enrollment message type that declares no fields at all.
 */
package com.zalvadex.mobile.core.model.api.message;

import java.io.Serializable;

public class CardEnrollmentMessage implements Serializable {
}
