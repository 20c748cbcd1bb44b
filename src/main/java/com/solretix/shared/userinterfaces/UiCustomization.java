package com.solretix.shared.userinterfaces;

import java.io.Serializable;

/**
 * The look the host app asks of the challenge screens. It travels with each screen's intent.
 */
public class UiCustomization implements Serializable {
}
